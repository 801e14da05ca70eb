/*
 * Collects a table name and WHERE fragments with their arguments, then runs query, update or
 * delete on a given SQLiteDatabase. table() must be set before any of the three runs. Arguments
 * pile up in call order, so each positional '?' lines up with its value. The builder keeps its
 * state, so each further where() narrows the same selection.
 */
package com.bririrex.app.sdk.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the table and WHERE clause of a provider call step by step: each where() is joined with
 * AND, and its values stay selection arguments.
 */
public class SelectionBuilder {
    private String table;
    private final StringBuilder selection = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    public SelectionBuilder table(String table) {
        this.table = table;
        return this;
    }

    public SelectionBuilder where(String where, String... whereArgs) {
        if (TextUtils.isEmpty(where)) {
            // An empty selection that comes with arguments is rejected, because the arguments
            // would have no placeholder. An empty selection alone changes nothing.
            if (whereArgs != null && whereArgs.length > 0) {
                throw new IllegalArgumentException("arguments without a selection");
            }
            return this;
        }
        if (selection.length() > 0) selection.append(" AND ");
        // Parentheses stop an OR inside one fragment from leaking across the AND: where("a=? OR
        // b=?") then where("c=?") gives (a=? OR b=?) AND (c=?).
        selection.append('(').append(where).append(')');
        if (whereArgs != null) args.addAll(Arrays.asList(whereArgs));
        return this;
    }

    private String table() {
        // Calling query, update or delete before table() fails here instead of reaching SQLite
        // with a null table.
        if (table == null) throw new IllegalStateException("no table");
        return table;
    }

    private String[] args() {
        return args.toArray(new String[0]);
    }

    public Cursor query(SQLiteDatabase db, String[] columns, String orderBy) {
        // With no where() the selection is an empty string, which Android leaves out of the SQL,
        // so every row is affected.
        return db.query(table(), columns, selection.toString(), args(), null, null, orderBy);
    }

    public int update(SQLiteDatabase db, ContentValues values) {
        return db.update(table(), values, selection.toString(), args());
    }

    public int delete(SQLiteDatabase db) {
        return db.delete(table(), selection.toString(), args());
    }
}
