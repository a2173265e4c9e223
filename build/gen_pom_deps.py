#!/usr/bin/env python3
"""Rewrites the generated dependency block of pom.xml from a closure file (build/resolve.py's output)."""
import sys
closure, pom = sys.argv[1], sys.argv[2]
rows = [l.strip().split(":") for l in open(closure) if l.strip()]
block = []
for g, a, v, t in rows:
    typ = "\n      <type>aar</type>" if t == "aar" else ""
    block.append(f"""    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>{typ}
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
    </dependency>""")
s = open(pom).read()
start = s.index("<!-- BEGIN closure -->") + len("<!-- BEGIN closure -->\n")
end = s.index("    <!-- END closure -->")
open(pom, "w").write(s[:start] + "\n".join(block) + "\n" + s[end:])
