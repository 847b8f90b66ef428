<!DOCTYPE html>
<!-- Stand-in for the app's server: the paper preview page (/huisharingadmin/paper/preview.do), plain HTML of our own. -->
<html><head><meta charset="utf-8"><title>Paper</title></head>
<body><h1>Paper</h1><p>The paper's blocks are shown in the app.</p></body></html>
