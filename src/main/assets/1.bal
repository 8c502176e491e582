[
{"name": "madewithlove", "type": "b4a.CreoleHouse.madewithlove", "left": 10, "top": 5, "width": 300, "height": 25},
{"name": "btnSearchForDevices", "type": "Button", "event": "btnSearchForDevices", "text": "Search for devices", "left": 10, "top": 35, "width": 300, "height": 50},
{"name": "accueil", "type": "Label", "text": "Welcome! Search for the house's Bluetooth module to control it.", "left": 10, "top": 95, "width": 300, "height": 80},
{"name": "maison", "type": "ImageView", "image": "maison.jpg", "left": 10, "top": 185, "width": 300, "height": 200}
]
