<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>User agreement</title></head>
<body><h1>User agreement</h1>
<p>This is the user agreement of the test server. Use the app to study; accounts, orders and records here are for trying the app only. Payment and sign-in through outside services are not available.</p>
</body></html>
