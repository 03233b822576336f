// Stand-in for the ffmpeg executor's listener, under its shrunk name: gets each line ffmpeg prints.
package com.crust87.a;

public interface b {
    void a(String line);
}
