#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), before Kotlin and Java compile.

1. Stages the sources: every file under src/main/java that build/keep-out.txt does not list
   is linked into <buildDir>/stage/java.
2. Unpacks the AARs that copy-dependencies put in <buildDir>/aars: their classes go into
   <buildDir>/classes (the compile and test class path), their res into <buildDir>/aar/<name>/res,
   made readable for Debian's aapt v1 (folders above v29 stay: Glance's layouts on API 31+).
3. Runs aapt once over src/main/res and every AAR's res: R.java for the app and for each library
   package, and the packed resources that Robolectric loads.
4. Writes Robolectric's test_config.properties and build.properties (the JDK 21+ that runs tests).

Usage: prepare.py <basedir> <buildDir> <keep-out list>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.k2.consolelauncher"
_framework = None


def framework_names():
    """The android: resources (type/name) that framework-res.apk (API 29) defines; newer ones are dropped."""
    global _framework
    if _framework is None:
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK_RES], capture_output=True, text=True).stdout
        _framework = set(re.findall(r"android:(\w+/[\w.]+)", dump))
    return _framework


def stage_sources(base, build, keep_out):
    out = set()
    with open(keep_out) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                out.add(line)
    stage = os.path.join(build, "stage", "java")
    shutil.rmtree(stage, ignore_errors=True)
    src_root = os.path.join(base, "src", "main", "java")
    count = 0
    for root, _, files in os.walk(src_root):
        for name in files:
            if not name.endswith((".kt", ".java")):
                continue
            path = os.path.join(root, name)
            rel = os.path.relpath(path, base)
            if rel in out:
                continue
            dest = os.path.join(stage, os.path.relpath(path, src_root))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
            count += 1
    print(f"prepare: {count} source files staged, {len(out)} kept out")


def fix_xml(text):
    names = framework_names()
    # A value naming a newer framework resource (API 31's system_* colours) goes, so its older variant applies.
    text = re.sub(r'\s*<(\w+) name="[^"]*"[^>]*(?<!/)>(?:(?!</\1>).)*?</\1>', lambda m: m.group(0) if all(
        r in names for r in re.findall(r"@android:(\w+/[\w.]+)", m.group(0))) else "", text, flags=re.S)
    text = re.sub(r'\s+[\w:]+="@android:(\w+/[\w.]+)"', lambda m: m.group(0) if m.group(1) in names else "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if "attr/" + m.group(1) in names else "", text)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>', lambda m: m.group(0) if "attr/" + m.group(1) in names else "", text)
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if "attr/" + m.group(1) in names else "", text)
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if "attr/" + m.group(1) in names else "", text)


def unpack_aars(build):
    aars = sorted(glob.glob(os.path.join(build, "aars", "*.aar")))
    classes = os.path.join(build, "classes")
    os.makedirs(classes, exist_ok=True)
    libs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(build, "aar", name)
        marker = os.path.join(dest, ".unpacked")
        # Unpacked again when this script is newer (its res fixes changed).
        if not os.path.exists(marker) or os.path.getmtime(marker) < os.path.getmtime(__file__):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for info in z.infolist():
                            if info.filename.startswith("META-INF/") and info.filename.endswith((".SF", ".RSA", ".DSA")):
                                continue
                            z.extract(info, classes)
            res = os.path.join(dest, "res")
            for xml in glob.glob(os.path.join(res, "*", "*.xml")):
                with open(xml, encoding="utf-8") as f:
                    text = f.read()
                fixed = fix_xml(text)
                if fixed != text:
                    with open(xml, "w", encoding="utf-8") as f:
                        f.write(fixed)
            open(marker, "w").close()
        package = None
        manifest = os.path.join(dest, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            package = m.group(1) if m else None
        rtxt = os.path.join(dest, "R.txt")
        has_r = os.path.exists(rtxt) and os.path.getsize(rtxt) > 0
        libs.append((name, dest, package, has_r))
    return libs


def run_aapt(base, build, libs):
    gen = os.path.join(build, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK_RES, "-J", gen,
           "-F", os.path.join(build, "resources.ap_"), "-S", os.path.join(base, "src", "main", "res")]
    packages = []
    for name, dest, package, has_r in libs:
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            cmd += ["-S", res]
        if package and has_r and package != APP_PACKAGE and package not in packages:
            packages.append(package)
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("prepare: aapt failed")
    print(f"prepare: aapt wrote R for {APP_PACKAGE} and {len(packages)} library packages")


def find_test_jvm():
    """The first JDK under /usr/lib/jvm whose release file says 21 or newer (the rule .ci/run uses too)."""
    for release in sorted(glob.glob("/usr/lib/jvm/*/release")):
        v = re.search(r'JAVA_VERSION="(\d+)', open(release).read())
        java = os.path.join(os.path.dirname(release), "bin", "java")
        if v and int(v.group(1)) >= 21 and os.path.exists(java):
            return java
    sys.exit("prepare: no JDK 21 or newer under /usr/lib/jvm (Robolectric on SDK 35 needs one)")


def write_configs(base, build):
    config = os.path.join(build, "test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.join(base, 'src', 'main', 'AndroidManifest.xml')}\n")
        f.write(f"android_resource_apk={os.path.join(build, 'resources.ap_')}\n")
        assets = os.path.join(base, "src", "main", "assets")
        if os.path.isdir(assets):
            f.write(f"android_merged_assets={assets}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")
    with open(os.path.join(build, "build.properties"), "w") as f:
        f.write(f"test.jvm={find_test_jvm()}\n")


def main():
    base, build, keep_out = sys.argv[1:4]
    stage_sources(base, build, keep_out)
    libs = unpack_aars(build)
    run_aapt(base, build, libs)
    write_configs(base, build)


if __name__ == "__main__":
    main()
