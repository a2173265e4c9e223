#!/usr/bin/env python3
"""Flat dependency closure from Gradle module metadata (falls back to POMs)."""
import json, os, re, sys, urllib.request, xml.etree.ElementTree as ET
REPO = "https://repo1.maven.org/maven2"
CACHE = "/tmp/modcache"
os.makedirs(CACHE, exist_ok=True)
SKIP_GROUPS = re.compile(r"^(org\.jetbrains\.compose(\..*)?|org\.jetbrains\.androidx(\..*)?)$")
SKIP = {("org.jetbrains.kotlin","kotlin-stdlib"),("org.jetbrains.kotlin","kotlin-stdlib-jdk7"),("org.jetbrains.kotlin","kotlin-stdlib-jdk8"),("org.jetbrains.kotlin","kotlin-stdlib-common"),("org.jetbrains","annotations")}

def fetch(path):
    f = os.path.join(CACHE, path.replace("/", "_"))
    if os.path.exists(f):
        d = open(f, "rb").read()
        return None if d == b"__404__" else d
    try:
        d = urllib.request.urlopen(REPO + "/" + path, timeout=30).read()
    except Exception as e:
        open(f, "wb").write(b"__404__"); return None
    open(f, "wb").write(d); return d

def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            rank = {"alpha":0,"beta":1,"rc":1.5}.get(m.group(1).lower() if m else p, 0.5) if m else 0.5
            out.append((1, rank, p))
    return out + [(1.8, 0, "")]  # release > prerelease

def path(g, a, v, ext):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"

def variant_pick(mod):
    vs = mod.get("variants", [])
    def score(v):
        at = v.get("attributes", {})
        s = 0
        if at.get("org.gradle.usage") == "java-runtime": s += 10
        elif at.get("org.gradle.usage") == "java-api": s += 5
        else: return -1
        if at.get("org.gradle.category", "library") != "library": return -1
        pt = at.get("org.jetbrains.kotlin.platform.type")
        if pt == "androidJvm": s += 4
        elif pt == "jvm": s += 3
        elif pt is None: s += 2
        else: return -1
        if at.get("org.gradle.jvm.environment") == "android": s += 1
        if "release" in v.get("name","").lower(): s += 1
        return s
    best = max(vs, key=score, default=None)
    return best if best is not None and score(best) >= 0 else None

def deps_of(g, a, v):
    """returns (resolved (g,a,v), ext, [(g,a,v,strict)])"""
    m = fetch(path(g, a, v, "module"))
    if m:
        mod = json.loads(m)
        var = variant_pick(mod)
        if var is None:
            return (g,a,v), None, []
        if "available-at" in var:
            at = var["available-at"]
            return deps_of(at["group"], at["module"], at["version"])
        ext = None
        for f in var.get("files", []):
            ext = f["name"].rsplit(".", 1)[-1]
        out = []
        for d in var.get("dependencies", []):
            ver = d.get("version", {})
            vv = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
            if not vv: continue
            out.append((d["group"], d["module"], vv.strip("[]")))
        return (g,a,v), ext, out
    p = fetch(path(g, a, v, "pom"))
    if not p: return (g,a,v), "missing", []
    return (g,a,v), None, pom_deps(p)

NS = "{http://maven.apache.org/POM/4.0.0}"
def pom_deps(data, depth=0):
    root = ET.fromstring(data)
    def t(e, n):
        x = e.find(NS + n); return x.text.strip() if x is not None and x.text else None
    props = {}
    parent = root.find(NS + "parent")
    mgmt = {}
    if parent is not None and depth < 5:
        pd = fetch(path(t(parent,"groupId"), t(parent,"artifactId"), t(parent,"version"), "pom"))
        if pd:
            pr = ET.fromstring(pd)
            pp = pr.find(NS+"properties")
            if pp is not None:
                for c in pp: props[c.tag.replace(NS,"")] = (c.text or "").strip()
            for d in pr.iter(NS+"dependency"):
                if t(d,"version"): mgmt[(t(d,"groupId"),t(d,"artifactId"))] = t(d,"version")
    pp = root.find(NS+"properties")
    if pp is not None:
        for c in pp: props[c.tag.replace(NS,"")] = (c.text or "").strip()
    props["project.version"] = t(root,"version") or (t(parent,"version") if parent is not None else "")
    def sub(s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    out = []
    deps = root.find(NS+"dependencies")
    if deps is None: return out
    for d in deps.findall(NS+"dependency"):
        if (t(d,"scope") or "compile") not in ("compile","runtime"): continue
        if t(d,"optional") == "true": continue
        g, a = sub(t(d,"groupId")), sub(t(d,"artifactId"))
        v = sub(t(d,"version")) or mgmt.get((g,a))
        if not v or "$" in v: continue
        out.append((g, a, v.strip("[]()").split(",")[0]))
    return out

def main(seedfile, outfile):
    pinned = {}
    for line in open(seedfile):
        line = line.split("#")[0].strip()
        if not line: continue
        g, a, v = line.split(":")[:3]
        pinned[(g, a)] = v
    chosen = dict(pinned)   # (g,a) -> version
    info = {}
    queue = list(pinned.items())
    while queue:
        (g, a), v = queue.pop()
        if chosen.get((g,a)) != v: continue
        key = (g,a,v)
        if key in info: continue
        (rg, ra, rv), ext, ds = deps_of(g, a, v)
        info[key] = ((rg, ra, rv), ext)
        if (rg, ra) != (g, a):
            # redirected (KMP root -> platform artifact)
            if (rg,ra) not in chosen or (rg,ra) not in pinned and vkey(rv) > vkey(chosen[(rg,ra)]):
                chosen[(rg,ra)] = rv; queue.append(((rg,ra), rv))
            continue
        for dg, da, dv in ds:
            if SKIP_GROUPS.match(dg) or (dg, da) in SKIP or da.endswith("-bom"): continue
            if (dg, da) in pinned: continue
            if (dg, da) not in chosen or vkey(dv) > vkey(chosen[(dg, da)]):
                chosen[(dg, da)] = dv
                queue.append(((dg, da), dv))
    rows = []
    for (g, a), v in sorted(chosen.items()):
        r = info.get((g,a,v))
        if r is None: continue
        (rg, ra, rv), ext = r
        if (rg, ra) != (g, a): continue  # root: the platform artifact is listed itself
        if ext is None:
            ext = "jar"
            if fetch(path(g, a, v, "pom")) and b"<packaging>aar</packaging>" in (fetch(path(g,a,v,"pom")) or b""): ext = "aar"
        rows.append(f"{g}:{a}:{v}:{ext}")
    open(outfile, "w").write("\n".join(rows) + "\n")
    print(len(rows), "artifacts")
main(sys.argv[1], sys.argv[2])
