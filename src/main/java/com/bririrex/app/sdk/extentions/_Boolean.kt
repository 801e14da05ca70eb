/*
 * Extension functions that pick one of two results by a Boolean receiver: the first when true, the
 * second when false.
 */
package com.bririrex.app.sdk.extentions

fun <T> Boolean.matchTrue(trueAction: () -> T, falseAction: () -> T): T {
    return if (this) {
        trueAction()
    } else {
        falseAction()
    }
}

suspend fun <T> Boolean.matchTrueSuspend(
    trueAction: suspend () -> T, falseAction: suspend () -> T
): T {
    return if (this) {
        trueAction()
    } else {
        falseAction()
    }
}

/**
 * The caller computes both values before the call, unlike the lambda forms.
 */
fun <T> Boolean.matchTrue(
    trueValue: T, elseValue: T
): T = if (this) {
    trueValue
} else {
    elseValue
}
