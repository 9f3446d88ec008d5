#!/usr/bin/env python3
"""Writes src/main/assets/database/fluids.db, the system presets AppDatabase opens with
createFromAsset, and the plain one-colour thumbnails they point at (src/main/assets/thumbs).

The table is the one Room 2.6.1 creates for model.PresetModel; user_version is the @Database
version. Config strings are name/value pairs in the Config.toText() format; keys they leave out
keep their defaults. Run: python3 scripts/make_fluids_db.py
"""
import os
import sqlite3
import struct
import zlib

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets')
DB = os.path.join(ROOT, 'database', 'fluids.db')
THUMBS = os.path.join(ROOT, 'thumbs')

# flag (utils/Constants): 0 none, 1 trending, 2 premium, 3 new
PRESETS = [
    (0, 'red', 'COLOR_OPTION 1 COLOR0 -65536 COLOR_ACTIVE0 true SIM_SPEED 1.0 '),
    (0, 'blue', 'COLOR_OPTION 1 COLOR0 -16776961 COLOR1 -16711681 COLOR_ACTIVE1 true '),
    (0, 'green', 'COLOR_OPTION 0 RANDOM_SATURATION 0.6 SWIRLINESS 0.7 '),
    (1, 'orange', 'COLOR_OPTION 3 MULTI_COLOR_DOUBLE false GLOW true GLOW_THRESHOLD 0.4 '),
    (1, 'purple', 'COLOR_OPTION 1 COLOR0 -8388480 PARTICLES_ENABLED true PARTICLES_PER_SEC 800.0 '),
    (1, 'cyan', 'COLOR_OPTION 0 PE_MIRROR true PE_MIRROR_TYPE 1 VEL_NOISE 0.3 '),
    (2, 'gold', 'COLOR_OPTION 5 MAGIC_PALETTE_G 0.7 SHADING_ENABLED true LIGHT_SOURCE true '),
    (2, 'pink', 'COLOR_OPTION 2 BACKGROUND_COLOR -16777088 DCOLOR0 -32640 PE_SCATTER true '),
    (2, 'teal', 'COLOR_OPTION 4 MAGIC_PALETTE_B 0.3 SHADOW_SOURCE true GRAVITY 0.5 '),
    (3, 'white', 'COLOR_OPTION 1 COLOR0 -1 INVERT_COLORS false PE_EDGE true '),
    (3, 'lime', 'COLOR_OPTION 0 NUM_SOURCES 4 SOURCE_SPEED 0.001 FLASH_ENABLED true '),
    (3, 'navy', 'COLOR_OPTION 3 PE_MULTIIMAGE true USE_DETAIL_TEXTURE true DETAIL_TEXTURE 2 '),
]

COLOURS = {
    'red': (220, 40, 40), 'blue': (40, 60, 220), 'green': (40, 180, 70), 'orange': (240, 140, 30),
    'purple': (130, 50, 170), 'cyan': (40, 200, 220), 'gold': (230, 190, 40), 'pink': (240, 120, 170),
    'teal': (30, 130, 130), 'white': (235, 235, 235), 'lime': (170, 230, 50), 'navy': (20, 30, 100),
}


def png(path, rgb, w=48, h=80):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def main():
    os.makedirs(os.path.dirname(DB), exist_ok=True)
    os.makedirs(THUMBS, exist_ok=True)
    if os.path.exists(DB):
        os.remove(DB)
    db = sqlite3.connect(DB)
    db.execute('CREATE TABLE IF NOT EXISTS `tbl_preset` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, '
               '`_flag` INTEGER NOT NULL, `_favourite` INTEGER NOT NULL, `_icon` TEXT, `_config` TEXT)')
    for flag, name, config in PRESETS:
        png(os.path.join(THUMBS, name + '.png'), COLOURS[name])
        db.execute('INSERT INTO tbl_preset (_flag, _favourite, _icon, _config) VALUES (?, ?, ?, ?)',
                   (flag, 0, 'file:///android_asset/thumbs/%s.png' % name, config))
    db.execute('PRAGMA user_version = 1')
    db.commit()
    db.execute('VACUUM')
    db.close()


if __name__ == '__main__':
    main()
