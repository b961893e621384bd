package com.filter.helper;

import android.content.Context;
import android.graphics.PointF;

import com.filter.advanced.JSToneCurved;
import com.filter.base.GPUImageFilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.EnumMap;
import java.util.Locale;

/**
 * Makes the preset filters. Each preset but NONE is a tone curve whose control points are read
 * once, at the first init, from assets/filters/NAME.txt: one line per curve, "rgb:", "red:",
 * "green:" or "blue:" followed by x,y pairs from 0 to 255. A curve a file leaves out is the
 * straight line.
 */
public class FilterManager {
    private static final String[] CURVES = {"rgb", "red", "green", "blue"};
    /**
     * init must run before getInstance; until then getInstance returns null.
     */
    private static FilterManager instance;
    public final MagicFilterType[] types = MagicFilterType.values();
    private final EnumMap<MagicFilterType, PointF[][]> curves = new EnumMap<>(MagicFilterType.class);

    private FilterManager(Context context) {
        for (MagicFilterType type : types) {
            if (type != MagicFilterType.NONE) {
                // Locale.ROOT keeps the file name stable in locales such as Turkish; VINTAGE
                // becomes filters/vintage.txt.
                curves.put(type, readCurves(context, "filters/" + type.name().toLowerCase(Locale.ROOT) + ".txt"));
            }
        }
    }

    public static void init(Context context) {
        // Only the first call reads the files; later calls and their contexts are ignored.
        if (instance == null) {
            instance = new FilterManager(context);
        }
    }

    public static FilterManager getInstance() {
        return instance;
    }

    /**
     * A new filter on every call, so each caller can set its strength alone.
     */
    public GPUImageFilter getFilter(MagicFilterType type) {
        if (type == MagicFilterType.NONE) {
            return new GPUImageFilter();
        }
        PointF[][] points = curves.get(type);
        // The points are shared, but each call builds its own splines and strength.
        return new JSToneCurved(points[0], points[1], points[2], points[3]);
    }

    private static PointF[][] readCurves(Context context, String file) {
        PointF[][] points = new PointF[CURVES.length][];
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(file)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line must have exactly one colon; blank lines, extra colons and unknown names
                // are skipped, and a repeated curve replaces the earlier one.
                String[] parts = line.trim().split(":");
                for (int c = 0; c < CURVES.length; c++) {
                    if (parts.length == 2 && parts[0].trim().equals(CURVES[c])) {
                        String[] pairs = parts[1].trim().split("\\s+");
                        points[c] = new PointF[pairs.length];
                        for (int i = 0; i < pairs.length; i++) {
                            String[] xy = pairs[i].split(",");
                            // A malformed number throws NumberFormatException, and a pair without
                            // a comma throws ArrayIndexOutOfBoundsException; neither is caught.
                            points[c][i] = new PointF(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                        }
                    }
                }
            }
        } catch (IOException e) {
            // A missing or unreadable file stops init with this exception.
            throw new IllegalStateException("Cannot read the preset " + file, e);
        }
        for (int c = 0; c < CURVES.length; c++) {
            if (points[c] == null) {
                // The identity line from 0,0 to 255,255, so a curve a file leaves out changes
                // nothing.
                points[c] = new PointF[]{new PointF(0, 0), new PointF(255, 255)};
            }
        }
        return points;
    }
}
