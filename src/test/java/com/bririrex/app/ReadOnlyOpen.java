package com.bririrex.app;

import android.system.ErrnoException;
import android.system.OsConstants;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Host mend, given to every run in robolectric.properties: Robolectric 4.18.1's shadow of libcore.io.Linux with
 * open as on a phone. That shadow takes the access from the permission argument (0666 for every IoBridge.open), so a
 * read-only open of a missing file (BitmapFactory.decodeFile in NATIVE graphics mode) creates it empty. Here the
 * flags give the access, and a missing file is created only with O_CREAT (else ENOENT).
 */
@Implements(className = "libcore.io.Linux", minSdk = 26, isInAndroidSdk = false)
public class ReadOnlyOpen extends ShadowLinux {
    @Override
    @Implementation
    protected FileDescriptor open(String path, int flags, int mode) throws ErrnoException {
        if ((flags & OsConstants.O_CREAT) == 0 && !new File(path).exists()) {
            throw new ErrnoException("open", OsConstants.ENOENT);
        }
        try {
            return new RandomAccessFile(path, (flags & OsConstants.O_ACCMODE) == OsConstants.O_RDONLY ? "r" : "rw").getFD();
        } catch (IOException e) {
            throw new ErrnoException("open", OsConstants.EIO);
        }
    }
}
