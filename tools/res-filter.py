#!/usr/bin/env python3
"""Rewrites aapt2-only constructs in unpacked AAR res dirs so Debian's aapt v1 (API 29 framework) links them.
usage: res-filter.py RESDIR..."""
import re, sys, pathlib
import shutil
dirs=[pathlib.Path(d) for d in sys.argv[1:]]
# 0. drop resource dirs qualified for API 30+ (they name framework resources/attrs newer than framework-res.apk of API 29)
for d in dirs:
    for q in list(d.iterdir()):
        m=re.search(r'-v(\d+)(-|$)',q.name)
        if m and int(m.group(1))>=30: shutil.rmtree(q)
files=[f for d in dirs for f in d.rglob("*.xml")]
# 1. collect <macro name="N">V</macro> (aapt2 only) and drop them
macros={}
mre=re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*',re.S)
texts={}
for f in files:
    t=f.read_text(encoding="utf-8"); texts[f]=t
    for n,v in mre.findall(t): macros[n]=v.strip()
for _ in range(5):   # macros referencing macros
    for n,v in macros.items():
        macros[n]=re.sub(r'@macro/([\w.]+)',lambda m: macros.get(m.group(1),m.group(0)),v)
def fix_styleable(m):
    body=m.group(2); seen=set(); out=[]
    for line in re.split(r'(?=<attr\b)',body):
        am=re.match(r'<attr\b[^>]*?\bname="([^"]+)"',line)
        if am:
            if am.group(1) in seen:   # duplicate attr in one styleable (constraintlayout 2.1.x)
                # drop only a self-closing duplicate
                line=re.sub(r'^<attr\b[^>]*/>','',line,count=1)
            seen.add(am.group(1))
        out.append(line)
    return m.group(1)+"".join(out)+m.group(3)
for f,t in texts.items():
    o=t
    t=mre.sub('',t)
    t=re.sub(r'@macro/([\w.]+)',lambda m: macros[m.group(1)],t)
    t=re.sub(r'<id\s+name="([^"]+)"\s*/>',r'<item type="id" name="\1"/>',t)
    t=re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>',r'<item type="id" name="\1"/>',t)
    t=re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)',fix_styleable,t,flags=re.S)
    # android:lStar (API 31) is unknown to the API 29 framework: keep an R field of the same name
    # (R.styleable.ColorStateListItem_android_lStar, read by androidx.core) via a local attr "android_lStar"
    t=t.replace('<attr name="android:lStar"/>','<attr name="android_lStar" format="float"/>')
    t=re.sub(r'\s+android:lStar="[^"]*"','',t)
    # aapt2 accepts android:X attrs with a format inside declare-styleable (constraintlayout 2.1.x); aapt v1 takes that as a redefinition
    t=re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"',r'<attr name="\1"',t)
    t=re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"',r'<attr name="\1"',t)
    # aapt v1 refuses a fraction in <dimen> (material 1.12: m3_fab_corner_size 30%)
    t=re.sub(r'<dimen\s+name="([^"]+)">([\d.]+%)</dimen>',r'<item name="\1" type="dimen" format="fraction">\2</item>',t)
    if f.parent.name.split('-')[0]!='values':
        t=t.replace('"@id/','"@+id/')
    if t!=o: f.write_text(t,encoding="utf-8")
