/*
 * Hands an NFC Tag to background work. It builds a coroutine scope from the IO dispatcher holder
 * and launches NfcScreenKt$setOnMainThread$1 with the receiver and the tag.
 */
package ru.solsatro.ui.features;

import android.nfc.Tag;

import androidx.lifecycle.q_2;

import c4.a0_2;

import dispatch.IoDispatcherHolder;

import helpers.CoroutineHelpers;

import scheduling.DispatcherProvider;

public final class NfcScreenKt {
    public static final void setOnMainThread(q_2 _this, Tag tag) {
        DispatcherProvider dispatcher = a0_2.a;
        CoroutineHelpers.launch(CoroutineHelpers.scopeOf(IoDispatcherHolder.dispatcher), null,
                new NfcScreenKt$setOnMainThread$1(_this, tag, null), 3);
    }
}
