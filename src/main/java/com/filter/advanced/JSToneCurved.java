package com.filter.advanced;

import android.graphics.PointF;

import com.filter.base.GPUImageFilter;

/**
 * Tone curve filter. Each curve is a natural cubic spline through its control points (x and y
 * from 0 to 255). A channel value c becomes c plus the red, green or blue curve's lift at c plus
 * the rgb curve's lift at c. setProgress sets the strength in percent: 0 gives the original
 * colour, 100 (the default) the full curve, and more than 100 goes past it.
 */
public class JSToneCurved extends GPUImageFilter {
    /**
     * One 256-entry table per channel, indexed by the channel value 0..255.
     */
    private final float[][] lift = new float[3][];
    private int progress = 100;

    public JSToneCurved(PointF[] rgb, PointF[] red, PointF[] green, PointF[] blue) {
        float[] composite = spline(rgb);
        PointF[][] channels = {red, green, blue};
        for (int c = 0; c < 3; c++) {
            float[] curve = spline(channels[c]);
            lift[c] = new float[256];
            for (int i = 0; i < 256; i++) {
                // Example: rgb curve 128 to 140 and red curve 128 to 120 give red a lift of 12 - 8
                // = 4 at 128.
                lift[c][i] = (curve[i] - i) + (composite[i] - i);
            }
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    protected void filterColor(float[] rgb, int index) {
        for (int c = 0; c < 3; c++) {
            int value = toByte(rgb[c]);
            // Clamped after both lifts are added, so the sum can never leave 0..255.
            float curved = Math.max(0f, Math.min(255f, value + lift[c][value]));
            // Example: value 128, curved 132, progress 50 gives 130 / 255.
            rgb[c] = (value + (curved - value) * progress / 100f) / 255f;
        }
    }

    /**
     * The spline's value at x = 0..255; before the first and after the last point it stays at
     * that point's y.
     */
    private static float[] spline(PointF[] points) {
        // Needs at least one point, with x strictly increasing; equal x would divide by zero
        // below.
        int n = points.length;
        double[] second = new double[n];
        double[] upper = new double[n];
        // Tridiagonal system for the second derivatives, zero at both ends (natural spline).
        for (int i = 1; i < n - 1; i++) {
            double left = points[i].x - points[i - 1].x;
            double right = points[i + 1].x - points[i].x;
            double diagonal = 2 * (left + right) - left * upper[i - 1];
            double rhs = 6 * ((points[i + 1].y - points[i].y) / right - (points[i].y - points[i - 1].y) / left);
            upper[i] = right / diagonal;
            second[i] = (rhs - left * second[i - 1]) / diagonal;
        }
        // Back substitution; the end values stay 0.
        for (int i = n - 2; i > 0; i--) {
            second[i] -= upper[i] * second[i + 1];
        }
        float[] curve = new float[256];
        // k only moves forward because x rises, so each segment is found once.
        int k = 0;
        for (int x = 0; x < 256; x++) {
            if (x <= points[0].x) {
                curve[x] = points[0].y;
            } else if (x >= points[n - 1].x) {
                curve[x] = points[n - 1].y;
            } else {
                while (x > points[k + 1].x) {
                    k++;
                }
                double h = points[k + 1].x - points[k].x;
                double a = (points[k + 1].x - x) / h;
                double b = (x - points[k].x) / h;
                double y = a * points[k].y + b * points[k + 1].y
                        + ((a * a * a - a) * second[k] + (b * b * b - b) * second[k + 1]) * h * h / 6;
                // Clamped so an overshooting spline stays in 0..255.
                curve[x] = (float) Math.max(0, Math.min(255, y));
            }
        }
        return curve;
    }
}
