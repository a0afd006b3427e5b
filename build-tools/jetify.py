#!/usr/bin/env python3
"""Jetifier for class files: rewrites android.support references to their androidx names, as
Gradle's jetifier does for AARs built against the old support library (SmartRefreshLayout's
kernel). Usage: jetify.py DIR  (rewrites every .class below DIR in place)."""
import os, re, struct, sys

MAP = [  # longest prefixes first
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
]
NAME = re.compile(rb'android/support/[\w/$]+')


def rename(m):
    name = m.group(0).decode()
    for old, new in MAP:
        if name.startswith(old):
            return (new + name[len(old):]).encode()
    raise SystemExit('jetify: no androidx name for ' + name)


def jetify(data):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, n = 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = NAME.sub(rename, data[i + 3:i + 3 + length])
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
            out += data[i:i + size]
            i += size
            n += 1 if tag in (5, 6) else 0
        n += 1
    return bytes(out + data[i:])


for top, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f.endswith('.class'):
            p = os.path.join(top, f)
            data = open(p, 'rb').read()
            if b'android/support/' in data:
                open(p, 'wb').write(jetify(data))
