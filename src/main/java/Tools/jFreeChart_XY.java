/*
 * Builds an XY line chart from a fixed set of named data series and shows it in a Swing panel as a
 * static image. The constructor creates the series, the dataset, the chart, both number axes and a
 * top legend. Setters change axes, titles and data. Once a panel has been registered with
 * setChartPanel, most setters redraw the image into that panel through viewChart.
 */
package Tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.title.LegendTitle;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.xy.XYDataItem;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.RectangleEdge;

public class jFreeChart_XY {
	
	/**
	 * serie_nb must be at most 10, the size of the series array, and serie_name needs at least
	 * serie_nb entries, or the loop throws ArrayIndexOutOfBoundsException.
	 */
	public jFreeChart_XY(String title,int serie_nb, String[] serie_name, 
			String xAxisLabel, String yAxisLabel) {
		
		nb_series = serie_nb;
		// Each series keeps points in the order they were added rather than sorting by X, and
		// accepts repeated X values.
		for (int i=0; i<serie_nb; i++)
			series[i] = new XYSeries(serie_name[i], false, true);
		
		xyDataset = new XYSeriesCollection();
		for (int i=0; i<serie_nb; i++)
			xyDataset.addSeries(series[i]);
		
		// The empty axis labels are placeholders, because both axes are replaced just below with
		// labelled NumberAxis objects.
		chart = ChartFactory.createXYLineChart(title, "", "", xyDataset,
					PlotOrientation.VERTICAL, true, false, false);
		chart.setBackgroundPaint(Color.white);
		 
	    //get a reference to the plot for further customisation...
	    plot = chart.getXYPlot();
	    plot.setBackgroundPaint(new Color(220,220,220));
	    plot.setForegroundAlpha(1.0f);
	    
	    

	    // domaine et range
	    valueScaleDomain = new NumberAxis();
		valueScaleDomain.setLabel(xAxisLabel);
		valueScaleDomain.setLabelFont( new Font("Tahoma", Font.PLAIN, 11) );
		plot.setDomainAxis(valueScaleDomain);
		
		valueScaleRange = new NumberAxis();
		valueScaleRange.setLabel(yAxisLabel);
		valueScaleRange.setLabelFont( new Font("Tahoma", Font.PLAIN, 11) );
		plot.setRangeAxis(valueScaleRange);
		
		// legend
		LegendTitle sl = chart.getLegend();
		sl.setItemFont( new Font("Tahoma", Font.ITALIC, 11) );
		sl.setBorder(0,0,0,0);
		sl.setBackgroundPaint(Color.WHITE);
		// Shows the legend above the plot with no border.
		sl.setPosition(RectangleEdge.TOP);
	}
	
	public void setTitle(String title, Font font) {
		chart.setTitle( new TextTitle(title,new Font("Tahoma", Font.PLAIN, 11)) );
		if (chart_panel!=null) viewChart(chart_panel);
	}
	
	/**
	 * Returns 1 if min and max were given in reverse order and had to be swapped, otherwise 0. For
	 * example, setXaxis("t", 10, 0, 2) sets the range to 0..10 with ticks every 2 and returns 1.
	 */
	public int setXaxis(String Xlegend, double min, double max, double tick) {
		int status=0;
		if (min >max) { double tmp = max; max=min; min = tmp; status=1; }
		valueScaleDomain.setLabel(Xlegend);
		valueScaleDomain.setRange(min, max);
        valueScaleDomain.setTickUnit(new NumberTickUnit(tick));
        plot.setDomainAxis(valueScaleDomain);
        if (chart_panel!=null) viewChart(chart_panel);
        return status;
	}
	
	public void setXaxisDomain(double min, double max, double tick) {
		valueScaleDomain.setRange(min, max);
        valueScaleDomain.setTickUnit(new NumberTickUnit(tick));
        plot.setDomainAxis(valueScaleDomain);
        if (chart_panel!=null) viewChart(chart_panel);
	}
	
	/**
	 * Does not redraw. The new label appears only at the next redraw caused by another setter or
	 * by calling viewChart.
	 */
	public void setXLabel(String Xlabel) {
		valueScaleDomain.setLabel(Xlabel);
	}
	
	public void setYaxis(String Ylegend, double min, double max, double tick) {
		valueScaleRange.setLabel(Ylegend);
		valueScaleRange.setRange(min, max);
        valueScaleRange.setTickUnit(new NumberTickUnit(tick));
        valueScaleRange.setLabelFont(new Font("Tahoma", Font.ITALIC, 11));
        plot.setRangeAxis(valueScaleRange);
        if (chart_panel!=null) viewChart(chart_panel);        
	}
	
	public void setYaxisRange(double min, double max ,double tick) {
		valueScaleRange.setRange(min, max);
        plot.setRangeAxis(valueScaleRange);
        if (chart_panel!=null) viewChart(chart_panel);		
	}
	
	public void setYaxisAutoRange() {
		valueScaleRange.setAutoRange(true);
		// Letting auto-range leave out zero makes the axis fit the data tightly, for example
		// 95..105 instead of 0..105.
		valueScaleRange.setAutoRangeIncludesZero(false);
		if (chart_panel!=null) viewChart(chart_panel);
	}
	
	public void setXaxisAutoRange() {
		valueScaleDomain.setAutoRange(true);
		valueScaleDomain.setAutoTickUnitSelection(true);
		valueScaleDomain.setAutoRangeIncludesZero(false);
		if (chart_panel!=null) viewChart(chart_panel);
	}
	
	public void setYLabel(String Ylabel) {
		valueScaleRange.setLabel(Ylabel);
	}
	
	/**
	 * The index serie must be below the count given to the constructor, otherwise the slot is null
	 * or out of bounds. With a panel set, every added point redraws the whole image.
	 */
	public void addvalue(int serie, double X, double Y) {
		series[serie].add( new XYDataItem(X,Y) );
		if (chart_panel!=null) viewChart(chart_panel);
	}
	
	public void initvalue(int serie) {
		series[serie].clear();
		if (chart_panel!=null) viewChart(chart_panel);
	}
	
	/**
	 * Each cleared series causes its own redraw when a panel is set.
	 */
	public void initallvalues() {
		for (int i=0; i<nb_series; i++) initvalue(i);
	}
	
	/**
	 * Only stores the panel and does not draw. Later setters redraw into it.
	 */
	public void setChartPanel(JPanel panel) {
		chart_panel = panel;
	}
	
	public void setMessageCurve(String message) {
		plot.setNoDataMessage(message);
		if (chart_panel!=null) viewChart(chart_panel);
	}
	
	
	/**
	 * Draws the chart 10 pixels smaller than the panel in each dimension, then replaces everything
	 * in the panel with a single label that shows the image.
	 */
	public void viewChart(JPanel panel) {
		JLabel image = new JLabel(
				new ImageIcon(chart.createBufferedImage(panel.getWidth()-10,
							panel.getHeight()-10))) ;
		image.setSize(new Dimension(panel.getSize()));
		panel.removeAll();
		panel.add(image);
		panel.repaint();
	}

	
	
	private int nb_series = 0;
	private XYSeries[] series = new XYSeries[10];
	private XYSeriesCollection xyDataset = null;
	private JFreeChart chart = null;
	private NumberAxis valueScaleDomain = null;
	private NumberAxis valueScaleRange = null;
	private XYPlot plot = null;
	private JPanel chart_panel = null;
	
	
}
