#!/usr/bin/env python3
"""Compiles every Java file of src/main/java and stubs/ (with the generated R) in a scratch folder and
prints the errors of the files under the given path prefixes (all when none), then a count.

Usage (from the project root, after one `mvn -q compile` has unpacked the AARs and made R):
  python3 build/check.py [--quiet] [PREFIX ...]     e.g. src/main/java/com/bririrex/app/sdk stubs/
Nothing in target/ is written, so several can run at once. Kotlin files are not compiled here.
"""
import collections, glob, os, re, subprocess, sys, tempfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(base)
args = [a for a in sys.argv[1:] if not a.startswith("--")]
cache = "target/classpath.txt"
if not os.path.exists(cache) or os.path.getmtime(cache) < os.path.getmtime("pom.xml"):
    subprocess.run(["mvn", "-q", "-o", "dependency:build-classpath", "-Dmdep.outputFile=" + cache],
                   capture_output=True)
cp = open(cache).read().strip() + os.pathsep + "target/classes"
files = sorted(glob.glob("src/main/java/**/*.java", recursive=True)
               + glob.glob("stubs/**/*.java", recursive=True)
               + glob.glob("target/generated-r/**/*.java", recursive=True))
tmp = tempfile.mkdtemp()
open(tmp + "/files", "w").write("\n".join(files))
r = subprocess.run(["javac", "-d", tmp + "/out", "-proc:none", "-nowarn", "-encoding", "UTF-8",
                    "-Xmaxerrs", "1000000", "-cp", cp, "@" + tmp + "/files"],
                   capture_output=True, text=True)
out, show, count = r.stderr.split("\n"), False, collections.Counter()
for line in out:
    m = re.match(r"^(.+\.java):\d+: error:", line)
    if m:
        show = not args or any(m.group(1).startswith(a) for a in args)
        if show:
            count[m.group(1)] += 1
    if show and "--quiet" not in sys.argv:
        print(line)
print(f"{sum(count.values())} errors in {len(count)} files under {args or 'all'}")
