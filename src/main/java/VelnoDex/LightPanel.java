/*
 * Draws a column of NB_LED round status LEDs, each grey, green or red, and lets callers change one
 * LED's color and then repaint. The constructor puts a GroupLayout on a host panel with this panel
 * as its only child. The colors live in Led_Colors, which SetLedColor writes and paintComponent
 * reads on every repaint.
 */
package VelnoDex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

public class LightPanel extends JPanel {
    
    GroupLayout LightPanel_Layout;
    JPanel LightPanel;
    
    public LightPanel(JPanel _LightPanel) {
        LightPanel = _LightPanel; 
        // Preferred size is one LED wide and tall enough for all NB_LED LEDs at 20 px spacing.
        setPreferredSize(new Dimension(2*RADIUS, 2*RADIUS + 20*(NB_LED - 1)));
        setBackground(new Color(236, 233, 216));
        // The host panel gets the layout, not this one; adding this panel to both the horizontal
        // and vertical groups makes it the host's single child.
        LightPanel_Layout = new GroupLayout(LightPanel);
        LightPanel.setLayout(LightPanel_Layout);
        LightPanel_Layout.setHorizontalGroup(
            LightPanel_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this));
        LightPanel_Layout.setVerticalGroup(
            LightPanel_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this));
        UpdateLightPanel();
    }
    /**
     * Led_Id is 1-based: LED 1 is stored at index 0 and drawn at the top. Ids above NB_LED are
     * ignored, and a Color_Id other than GREY, GREEN or RED is later drawn grey by the default
     * branch in paintComponent.
     */
    public void SetLedColor(int Led_Id, int Color_Id) {
        if(Led_Id > NB_LED) return;
        Led_Colors[Led_Id - 1] = Color_Id;     
        UpdateLightPanel(); 
    }
    public void UpdateLightPanel() {
        repaint(); // update panel  
    }
    
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);     
        for(int Led_Id = 1; Led_Id <= NB_LED; Led_Id ++){
            switch(Led_Colors[Led_Id - 1]){
                case GREY:
                    greyled(g, Led_Id); 
                    break;
                case GREEN:
                    greenled(g, Led_Id);                 
                    break;
                case RED:
                    redled(g, Led_Id);                 
                    break;
                default:
                    greyled(g, Led_Id);                 
                    break;
            }
        }
    }
    public void greyled(Graphics g, int n) {
        led(g, n, 204, 204, 204);
    }
    public void greenled(Graphics g, int n) {
        led(g, n, 102, 255, 102);
    }
    public void redled(Graphics g, int n) {
        led(g, n, 255, 102, 102);
    }
    /**
     * Fills the disc, then draws two outlines 2 px apart in the same color darkened by 50 per
     * channel, so grey 204 becomes 154 and green (102,255,102) becomes (52,205,52). The center is
     * x = RADIUS and y = RADIUS + 20*(n-1), so with RADIUS 7 LED 1 sits at y 7 and LED 4 at y 67.
     */
    public void led(Graphics g, int n, int r, int v, int b) {
        g.setColor(new Color(r, v, b));
        drawfillCircle(g, RADIUS, (RADIUS + (20 * (n - 1))), RADIUS);
        g.setColor(new Color(r - 50, v - 50, b - 50));
        drawCircle(g, RADIUS, (RADIUS + (20 * (n - 1))), RADIUS);
        drawCircle(g, RADIUS, (RADIUS + (20 * (n - 1))), RADIUS - 2);
    }
    
    public void drawfillCircle(Graphics g, int xCenter, int yCenter, int r) {
        g.fillOval(xCenter-r, yCenter-r, 2*r, 2*r);
    }
    public void drawCircle(Graphics g, int xCenter, int yCenter, int r) {
        g.drawOval(xCenter-r, yCenter-r, 2*r, 2*r);
    }
    
    /**
     * One color code per LED. Java fills a new int array with zeros, so every LED starts GREY
     * until SetLedColor changes it.
     */
    int[] Led_Colors = new int[NB_LED];
    public static final int GREY = 0;
    public static final int GREEN = 1;
    public static final int RED = 2;    
    public static final int RADIUS = 7; 
    public static final int NB_LED = 4; 
}
