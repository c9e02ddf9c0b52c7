package com.github.florent37.picassopalette;

public final class R {
   private R() {}
}
