#!/usr/bin/env python3
"""Writes the README's list of first-commit files still kept out of the build, grouped with reasons.

Reasons come from build/keep-out-reasons.txt (lines 'path-or-folder/<TAB>reason'; the longest
matching prefix wins); a file that matches none is out because its part has not joined yet."""
import collections, os, sys
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
keep = [l.strip() for l in open(os.path.join(base, "build", "keep-out.txt")) if l.strip() and not l.startswith("#")]
reasons = []
for line in open(os.path.join(base, "build", "keep-out-reasons.txt")):
    line = line.rstrip("\n")
    if line and not line.startswith("#"):
        prefix, why = line.split("\t", 1)
        reasons.append((prefix, why))
reasons.sort(key=lambda r: -len(r[0]))
DEFAULT = ("its part has not joined the build yet: it imports invented names not yet joined to the real "
           "library, or calls classes that are not in the build yet")
groups = collections.OrderedDict()
for path in keep:
    why = next((w for p, w in reasons if path.startswith(p)), DEFAULT)
    folder = os.path.dirname(path)
    groups.setdefault(why, collections.OrderedDict()).setdefault(folder, []).append(os.path.basename(path))
out = ["## Files of the first commit still out of the build", "",
       f"{len(keep)} files, all listed in `build/keep-out.txt`; here by reason and folder.", ""]
for why, folders in groups.items():
    n = sum(len(v) for v in folders.values())
    out.append(f"### {n} files: {why}")
    out.append("")
    for folder, names in folders.items():
        total = len([f for f in os.listdir(os.path.join(base, folder)) if f.endswith((".kt", ".java"))]) if os.path.isdir(os.path.join(base, folder)) else len(names)
        if len(names) == total:
            out.append(f"- `{folder}/`: all {len(names)} files")
        else:
            out.append(f"- `{folder}/`: " + ", ".join(f"`{n}`" for n in sorted(names)))
    out.append("")
pending = sorted(os.path.relpath(os.path.join(d, f), base) for top in ("src",) for d, _, fs in os.walk(os.path.join(base, top)) for f in fs if f.endswith(".pending"))
out.append(f"### {len(pending)} files written but not compiled yet (`.pending`)")
out.append("")
out.append("Each holds what its part still waits on; a module's `...Pending.kt.pending` (or `Module.kt.pending`) keeps the "
           "definitions whose classes are not in the build yet, and the module beside it binds the rest.")
out.append("")
out += [f"- `{p}`" for p in pending]
out.append("")
text = "\n".join(out)
readme = os.path.join(base, "README.md")
s = open(readme).read()
start = s.index("## Files of the first commit still out of the build")
open(readme, "w").write(s[:start] + text)
