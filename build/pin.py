#!/usr/bin/env python3
"""Pins each resource that src/main/res defines and the given R.java names to R.java's id.

Writes src/main/res/values/public.xml (one <public> per pinned resource) and ids.xml (the pinned
ids, since an id that only a layout's @+id defines can't be pinned). Run by build/prepare.sh.
"""
import os, re
from xml.etree import ElementTree

RES = 'src/main/res'
R_JAVA = 'src/main/java/com/android/mali/tangshi/R.java'
OWN = ('public.xml', 'ids.xml')
VALUE_TYPES = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'array': 'array',
               'string-array': 'array', 'integer-array': 'array', 'attr': 'attr', 'bool': 'bool',
               'integer': 'integer', 'drawable': 'drawable'}


def r_ids():
    ids, kind = {}, None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.search(r'class (\w+) \{', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'int (\w+) = (\d+);', line)
        if m and kind != 'styleable':
            ids[(kind, m.group(1))] = int(m.group(2))
    return ids


def defined():
    found = set()
    for folder in sorted(os.listdir(RES)):
        kind = folder.split('-')[0]
        for name in sorted(os.listdir(os.path.join(RES, folder))):
            path = os.path.join(RES, folder, name)
            if kind != 'values':
                found.add((kind, name.split('.')[0]))
            elif name not in OWN:
                for e in ElementTree.parse(path).getroot().iter():
                    n = e.get('name')
                    if e.tag == 'item' and e.get('type'):
                        found.add((e.get('type'), n))
                    elif e.tag in VALUE_TYPES and n and ':' not in n:
                        found.add((VALUE_TYPES[e.tag], n.replace('.', '_')))
            if kind in ('layout', 'menu', 'drawable') and name.endswith('.xml'):
                text = open(path, encoding='utf-8').read()
                found.update(('id', i) for i in re.findall(r'@\+id/(\w+)', text))
    return found


def main():
    ids = r_ids()
    pinned = sorted((k, n) for k, n in defined() if (k, n) in ids)
    styles = {n: n for k, n in pinned if k == 'style'}
    for folder in os.listdir(RES):
        if folder.startswith('values'):
            for name in os.listdir(os.path.join(RES, folder)):
                if name not in OWN:
                    for e in ElementTree.parse(os.path.join(RES, folder, name)).getroot().iter('style'):
                        styles[e.get('name').replace('.', '_')] = e.get('name')
    pub = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- Written by build/pin.py: ids as in the given R.java. -->',
           '<resources>']
    pub += ['    <public type="%s" name="%s" id="0x%08x" />' % (k, styles[n] if k == 'style' else n, ids[(k, n)])
            for k, n in pinned]
    pub.append('</resources>')
    idx = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    idx += ['    <item type="id" name="%s" />' % n for k, n in pinned if k == 'id']
    idx.append('</resources>')
    os.makedirs(os.path.join(RES, 'values'), exist_ok=True)
    for name, lines in (('public.xml', pub), ('ids.xml', idx)):
        text = '\n'.join(lines) + '\n'
        path = os.path.join(RES, 'values', name)
        if not os.path.exists(path) or open(path, encoding='utf-8').read() != text:
            open(path, 'w', encoding='utf-8').write(text)


main()
