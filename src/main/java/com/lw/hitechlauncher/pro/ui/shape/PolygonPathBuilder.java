/*
 * Builds a closed regular polygon with N vertices on a circle of radius r around (cx, cy), with
 * the first vertex at angle 0. The same Path object is reset and rebuilt on each call, and getPath
 * returns that object.
 */
package com.lw.hitechlauncher.pro.ui.shape;

import android.graphics.Path;

public class PolygonPathBuilder {

    private Path path = new Path();

    public void buildPolygon(float cx,  // X center
                             float cy,  // Y center
                             float r,   // radius
                             int N)     // Number of vertices
    {
        double a = 2.0*Math.PI/N; // angle delta

        double a0 = 0;   // current angle

        path.reset();

        path.moveTo((float) (cx + r*Math.cos(a0)), (float) (cy + r*Math.sin(a0)));

        // For example, N = 4 and r = 10 around (0, 0) gives the vertices (10, 0), (0, 10), (-10,
        // 0) and (0, -10). path.close() then joins the last vertex back to the first.
        for (int i = 1; i < N; ++i) {
            a0 = i*a;
            path.lineTo((float) (cx + r*Math.cos(a0)), (float) (cy + r*Math.sin(a0)));
        }
        path.close();
    }

    public Path getPath() {
        return path;
    }
}
