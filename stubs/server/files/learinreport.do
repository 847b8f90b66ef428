<!DOCTYPE html>
<!-- Stand-in for the app's server: the course study report page (course/learinreport.do), plain HTML of our own. -->
<html><head><meta charset="utf-8"><title>Study report</title></head>
<body><h1>Study report</h1><p>Your lessons and steps done are shown in the course's lesson list.</p></body></html>
