[
{"name": "clvDevices", "type": "b4a.example3.customlistview", "event": "clvDevices", "left": 0, "top": 0, "width": 320, "height": 420}
]
