package com.syrario.app_upgrade_android_sdk;

public final class R {
   private R() {}
}
