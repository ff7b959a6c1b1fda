/*
 * Checks ConvertTool's unit conversions: the five-argument convert for angles, distances and
 * angular rates; Inc2DegCel, whose second argument selects one increment-to-Celsius rule per
 * index; and the three-argument convert, which stores its result in Encoder.Param_List under the
 * given id.
 */
package Tools;

import static org.junit.Assert.assertEquals;

import VelnoDex.Encoder;

import org.junit.Test;

public class ConvertToolTest {

    @Test
    public void AnglesBetweenDegreesAndRadians() {
        ConvertTool<Float> Conv = new ConvertTool<Float>();
        assertEquals(Math.PI, Conv.convert(180, "deg", "rad", Encoder.ANGLE, 0), 1e-12);
        assertEquals(90, Conv.convert(Math.PI / 2, "rad", "deg", Encoder.ANGLE, 0), 1e-12);
        // 90 degrees gives 1600 mils, which makes 6400 mils a full turn.
        assertEquals(1600, Conv.convert(90, "deg", "mil", Encoder.ANGLE, 0), 1e-9);
        assertEquals(12.5, Conv.convert(12.5, "deg", "deg", Encoder.ANGLE, 0), 0);
    }

    @Test
    public void IncrementsToCelsiusPerBoard() {
        ConvertTool<Float> Conv = new ConvertTool<Float>();
        // Index 2 gives 2980 / 10 - 273.15 = 24.85. Index 0 gives 0 whatever the input, index 7
        // returns its input unchanged, and the last line shows convert from "inc" to "deg_celsius"
        // reaching the same rule.
        assertEquals(0, Conv.Inc2DegCel(2980, 0), 0);
        assertEquals(2980 / 11.0 - 273.15, Conv.Inc2DegCel(2980, 1), 1e-9);
        assertEquals(24.85, Conv.Inc2DegCel(2980, 2), 1e-9);
        assertEquals(25.0, Conv.Inc2DegCel(29800, 3), 1e-9);
        assertEquals(-273.15, Conv.Inc2DegCel(0, 4), 1e-9);
        assertEquals(25.0, Conv.Inc2DegCel(29800, 5), 1e-9);
        assertEquals(20.0, Conv.Inc2DegCel(1632 * 4096 / 2500.0, 6), 1e-9);
        assertEquals(42.0, Conv.Inc2DegCel(42, 7), 0);
        assertEquals(24.85, Conv.convert(2980, "inc", "deg_celsius", 200, 2), 1e-9);
    }

    @Test
    public void KelvinStoredAsIncrements() {
        // Param_List must exist before the write; 298.15 K is stored as 2980 increments under id
        // 455.
        new Encoder();
        new ConvertTool<Float>().convert(455, 298.15f, Encoder.KELVIN);
        assertEquals(2980, Encoder.Param_List.getParamById(455).doubleValue(), 1e-3);
    }

    @Test
    public void MilesAndRatesPerHour() {
        ConvertTool<Float> Conv = new ConvertTool<Float>();
        assertEquals(1609.344, Conv.convert(1, "mile", "m", Encoder.DISTANCE, 0), 1e-9);
        assertEquals(2, Conv.convert(3218.688, "m", "mile", Encoder.DISTANCE, 0), 1e-9);
        assertEquals(3600, Conv.convert(1, "deg_s", "deg_h", Encoder.ANGULAR_SPEED, 0), 1e-9);
        assertEquals(0.5, Conv.convert(1800, "deg_h", "deg_s", Encoder.ANGULAR_SPEED, 0), 1e-9);
        // 1800000 mdeg_h is 1800 deg_h, and 1800 / 3600 = 0.5 deg_s.
        assertEquals(0.5, Conv.convert(1800000, "mdeg_h", "deg_s", Encoder.ANGULAR_SPEED, 0), 1e-9);
    }
}
