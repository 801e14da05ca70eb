package com.bririrex.app.sdk.utils;

public abstract class JsonAble {
}
