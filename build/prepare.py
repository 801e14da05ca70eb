#!/usr/bin/env python3
"""Build step run by Maven (generate-sources).

1. Unpacks each AAR that Maven copied to target/aar-files and puts its classes (target/aar/*/classes.jar, libs/*.jar) into target/classes.
2. Links src/main/res with each AAR's res/ through Debian's aapt into R.java (final ids) for the app
   and every library package, and into target/resources.ap_, which Robolectric reads through
   com/android/tools/test_config.properties.
   `python3 build/prepare.py --r-only` does this step alone (after one `mvn compile`).
3. Stages the sources that compile: src/main/java less the files listed in build/pending.txt
   (first-commit files that do not compile yet), plus stubs/, into target/joined-src.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
aar_dir = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
joined = os.path.join(target, "joined-src")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29  # framework-res.apk is Android 10: resource folders for later APIs are left out


def unpack_aars():
    files = os.path.join(target, "aar-files")
    for f in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        d = os.path.join(aar_dir, f[:-4])
        if f.endswith(".aar") and not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(files, f)) as z:
                z.extractall(d)


def unpack_classes():
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        d = os.path.join(aar_dir, name)
        jars = [os.path.join(d, "classes.jar")]
        libs = os.path.join(d, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        stamp = os.path.join(d, ".unpacked")
        for jar in jars:
            if not os.path.exists(jar):
                continue
            if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(jar) \
                    and os.path.exists(os.path.join(classes, ".aar-" + name)):
                continue
            with zipfile.ZipFile(jar) as z:
                for e in z.namelist():
                    if (e.endswith(".class") and not e.startswith("META-INF/")) or e.endswith(".kotlin_module"):
                        z.extract(e, classes)
        open(stamp, "w").close()
        open(os.path.join(classes, ".aar-" + name), "w").close()


def fix_values(path):
    """aapt2-only forms in library values, written as aapt reads them."""
    text = open(path, encoding="utf-8").read()
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)
    text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
    open(path, "w", encoding="utf-8").write(text)


def lib_res():
    """(package, filtered res dir) of each AAR that has resources."""
    out = []
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        d = os.path.join(aar_dir, name)
        manifest = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(manifest):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        res = os.path.join(d, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            out.append((pkg, None))
            continue
        dst = os.path.join(target, "aar-res", name)
        if not os.path.isdir(dst):
            for sub in os.listdir(res):
                m = re.search(r"-v(\d+)$", sub)
                if m and int(m.group(1)) > MAX_API:
                    continue
                shutil.copytree(os.path.join(res, sub), os.path.join(dst, sub))
                if sub.startswith("layout"):
                    for f in os.listdir(os.path.join(dst, sub)):
                        p = os.path.join(dst, sub, f)
                        text = open(p, encoding="utf-8").read().replace('"@id/', '"@+id/')
                        open(p, "w", encoding="utf-8").write(text)
                if sub.startswith("values"):
                    for f in os.listdir(os.path.join(dst, sub)):
                        fix_values(os.path.join(dst, sub, f))
        out.append((pkg, dst))
    return out


def link_resources():
    gen = os.path.join(target, "generated-r")
    tmp = gen + ".%d" % os.getpid()
    os.makedirs(tmp)
    libs = lib_res()
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", tmp,
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-F", os.path.join(target, "resources.ap_")]
    if os.path.isdir(os.path.join(base, "src/main/res")):
        cmd += ["-S", os.path.join(base, "src/main/res")]
    cmd += [a for _, r in libs if r for a in ("-S", r)]
    if os.path.isdir(os.path.join(base, "src/main/assets")):
        cmd += ["-A", os.path.join(base, "src/main/assets")]
    pkgs = sorted({p for p, _ in libs})
    if pkgs:
        cmd += ["--extra-packages", ":".join(pkgs)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        shutil.rmtree(tmp)
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    shutil.rmtree(gen, ignore_errors=True)
    os.rename(tmp, gen)
    props = os.path.join(classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_merged_assets=%s\n" % os.path.join(base, "src/main/assets"))
        f.write("android_custom_package=com.fennera.youmera\n")
    return gen


def stage_sources(gen):
    pending = set()
    plist = os.path.join(base, "build/pending.txt")
    if os.path.exists(plist):
        pending = {l.strip() for l in open(plist) if l.strip() and not l.startswith("#")}
    want = {}
    for root, rel_base in ((os.path.join(base, "src/main/java"), "src/main/java/"),
                           (os.path.join(base, "stubs"), None), (gen, None)):
        for dirpath, _, files in os.walk(root):
            for f in files:
                if not f.endswith((".java", ".kt")):
                    continue
                src = os.path.join(dirpath, f)
                rel = os.path.relpath(src, root)
                if rel_base and rel_base + rel in pending:
                    continue
                want[rel] = src
    for rel, src in want.items():
        dst = os.path.join(joined, rel)
        data = open(src, "rb").read()
        if os.path.exists(dst) and open(dst, "rb").read() == data:
            continue
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        with open(dst, "wb") as f:
            f.write(data)
    removed = False
    for dirpath, _, files in os.walk(joined):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), joined)
            if rel not in want:
                os.remove(os.path.join(dirpath, f))
                stem = os.path.join(classes, rel.rsplit(".", 1)[0])
                folder = os.path.dirname(stem)
                for c in os.listdir(folder) if os.path.isdir(folder) else []:
                    p = os.path.join(folder, c)
                    if p == stem + ".class" or p.startswith(stem + "$"):
                        os.remove(p)
                        removed = True
    return removed


if __name__ == "__main__":
    if "--r-only" in sys.argv:  # only relink the resources into target/generated-r
        link_resources()
        sys.exit(0)
    unpack_aars()
    unpack_classes()
    if stage_sources(link_resources()):  # stale classes went: put back any library class among them
        for f in os.listdir(classes):
            if f.startswith(".aar-"):
                os.remove(os.path.join(classes, f))
        unpack_classes()
