{"post": [
  {"app_name": "Diwali Photo Frame", "app_link": "market://details?id=jsn.diwaliphotoframe", "app_icon": "http://www.appfeed.example/icons/app.png"},
  {"app_name": "Holi Photo Frame", "app_link": "market://details?id=jsn.holiphotoframe", "app_icon": "http://www.appfeed.example/icons/app.png"}
]}
