/*
 * Reads one shape path object from a JSON token stream, possibly wrapped in a one-element array,
 * and builds ShapeData made of cubic curve segments. Names are matched by position in NAMES: 0 is
 * the closed flag, 1 the vertices, 2 the in-tangents and 3 the out-tangents, and any other name is
 * skipped. Each segment's control points are the previous vertex plus its out-tangent and the
 * current vertex plus its in-tangent.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    public static final ValueHolder NAMES = ValueHolder.of("", "", "", "");

    @Override
    public final Object parse(JsonTokenReader jsonReader, float scale) {
        // Token kinds 1 and 2 are treated as array begin and end, so an enclosing array is entered
        // and left.
        if (jsonReader.peek() == 1) {
            jsonReader.beginArray();
        }
        jsonReader.beginObject();
        boolean closed = false;
        List vertices = null;
        List inTangents = null;
        List outTangents = null;
        while (jsonReader.hasNext()) {
            int i = jsonReader.selectName(NAMES);
            if (i == 0) {
                closed = jsonReader.nextBoolean();
            } else if (i == 1) {
                vertices = PointListParser.parsePoints(jsonReader, scale);
            } else if (i == 2) {
                inTangents = PointListParser.parsePoints(jsonReader, scale);
            } else if (i != 3) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else {
                outTangents = PointListParser.parsePoints(jsonReader, scale);
            }
        }
        jsonReader.endObject();
        if (jsonReader.peek() == 2) {
            jsonReader.endArray();
        }
        // If any of the three lists is missing, failure is reported through Assertions and null is
        // returned.
        if (vertices == null || inTangents == null || outTangents == null) {
            Assertions.fail("Shape data was missing information.");
            return null;
        } else if (vertices.isEmpty()) {
            // No vertices gives an open shape at the origin with no curves, whatever closed said.
            return new ShapeData(new PointF(), false, Collections.emptyList());
        } else {
            int length = vertices.size();
            PointF vertex = (PointF) vertices.get(0);
            ArrayList curves = new ArrayList(length);
            // Segment i runs from vertex i-1 to vertex i, so 3 vertices give 2 segments, or 3 when
            // closed; both tangent lists must be at least as long as the vertex list.
            for (int i2 = 1; i2 < length; i2++) {
                PointF vertex2 = (PointF) vertices.get(i2);
                PointF point2 = (PointF) vertices.get(i2 - 1);
                PointF point3 = (PointF) outTangents.get(i2 - 1);
                PointF point4 = (PointF) inTangents.get(i2);
                curves.add(new CurveSegment(PointMath.add(point2, point3), PointMath.add(vertex2, point4), vertex2));
            }
            // The closing segment runs from the last vertex back to vertex 0.
            if (closed) {
                PointF vertex3 = (PointF) vertices.get(0);
                PointF point5 = (PointF) vertices.get(length - 1);
                PointF point6 = (PointF) outTangents.get(length - 1);
                PointF point7 = (PointF) inTangents.get(0);
                PointF controlPoint1 = PointMath.add(point5, point6);
                PointF controlPoint2 = PointMath.add(vertex3, point7);
                curves.add(new CurveSegment(controlPoint1, controlPoint2, vertex3));
            }
            return new ShapeData(vertex, closed, curves);
        }
    }
}
