/*
 * A user in a follow list, parsed from JSON or built from a User by copying the id, name, cover
 * and attentionType. Equality and hash use only the id, so two entries for one user count as the
 * same in sets and contains checks.
 */
package com.bririrex.app.sdk.bz.usermgr.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A followed or following user; attentionType 0 none, 1 following, 2 mutual. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Attention {
    public long id;
    public String nickName;
    public String coverPath;
    public int attentionType;

    public Attention() {
    }

    public Attention(User user) {
        this.id = user.id;
        this.nickName = user.nickName;
        this.coverPath = user.coverPath;
        this.attentionType = user.attentionType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Attention && ((Attention) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
