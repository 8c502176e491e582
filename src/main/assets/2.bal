[
{"name": "maisoncreole", "type": "ImageView", "image": "maison.jpg", "left": 20, "top": 210, "width": 280, "height": 200},
{"name": "blt", "type": "Button", "event": "Sortie", "text": "Exit", "left": 210, "top": 10, "width": 100, "height": 45},
{"name": "lampe1", "type": "ImageView", "event": "lampe1", "image": "lampe.jpg", "left": 20, "top": 70, "width": 60, "height": 60},
{"name": "lampe2", "type": "ImageView", "event": "lampe2", "image": "lampe.jpg", "left": 20, "top": 140, "width": 60, "height": 60},
{"name": "porte", "type": "ImageView", "event": "porte", "image": "portef.jpg", "left": 100, "top": 70, "width": 80, "height": 130},
{"name": "sonnerie", "type": "ImageView", "event": "sonnerie", "image": "Cloche.jpg", "left": 200, "top": 70, "width": 80, "height": 60},
{"name": "fenetre", "type": "ImageView", "event": "fenetre", "image": "fenetref.jpg", "left": 200, "top": 140, "width": 80, "height": 60}
]
