// Stand-in for the image loader's callback, under its shrunk name: a() runs once the image is in.
package com.b.a;

public interface m {
    void a();
}
