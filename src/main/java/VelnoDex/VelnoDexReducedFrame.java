package VelnoDex;

import javax.swing.JFrame;

/**
 * Reduced decoding window; only the type of Main.MyReducedDecodFrame, which nothing assigns.
 */
public class VelnoDexReducedFrame extends JFrame
{
}
