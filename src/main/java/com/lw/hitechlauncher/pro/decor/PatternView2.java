/*
 * Draws a frame of line art in the colour from colorHex. It puts stems with tabs and slanted
 * markers down both side edges, a notched box and domed stems near the bottom corners, and a
 * capped connector on the left. It adds small slanted marks and a bracket along the top, dashed
 * links between the edge markers, and a segmented bar near the bottom. Everything is rendered once
 * per size into a cached bitmap, reusing one Path and one Paint whose style, colour, width and
 * dash carry from step to step. So the order of setter calls and path resets decides what each
 * drawPath draws.
 */
package com.lw.hitechlauncher.pro.decor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

public class PatternView2 extends RelativeLayout
{
     Bitmap buffer;
     Canvas bufferCanvas;
     Paint paint;
     Paint strokePaint;

    Path path;

    RectF bounds;

    /**
     * Six hex RGB digits without '#'. The code prefixes "#" and "#66", so any other length makes
     * Color.parseColor throw.
     */
    String colorHex;

	public PatternView2(Context context, String colorHex) {
	    super(context);
	    this.colorHex = colorHex;
	    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	    buffer = null;
	    bufferCanvas = null;
	    bounds = new RectF();
	    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	    path = new Path();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
	    super.onDraw(canvas);

	    int width = getWidth();
	    int height = getHeight();
	    // unit is width/60 rounded down and sets nearly every offset. The examples below use a
	    // 600×900 view, which gives unit 10.
	    int unit = width / 60;

	    if (width != 0 && height != 0) {
	            // The pattern is rendered once into an off-screen bitmap and reused afterwards
	            if (buffer == null) {
	                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	                buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
	                bufferCanvas = new Canvas(buffer);
	                bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
					strokePaint.setColor(Color.parseColor("#"+colorHex));
					strokePaint.setStrokeWidth(Math.round(unit / 4));
					strokePaint.setStyle(Paint.Style.STROKE);
					// A rebuild after a resize drops the last build's bottom line.
					path.reset();
					
					// Top-left shape: a pointed tab hangs from the top edge between x = unit and
					// 3·unit. A stem then runs at x = 2·unit down to height/3, ending in a slanted
					// four-sided marker. With unit 10 and height 900, the tab reaches y 35 and the
					// marker spans y 295 to 315.
					path.moveTo(2 * unit, 7 * unit / 2);
	                path.lineTo(3 * unit, 3 * unit);
	                path.lineTo(3 * unit, 0);
					path.lineTo(unit, 0);
					path.lineTo(unit, 3 * unit);
					path.lineTo(2 * unit, 7 * unit / 2);
					path.lineTo(2 * unit, height / 3);
					path.lineTo(3 * unit, (height / 3) - (unit / 2));
					path.lineTo(3 * unit, (height / 3) + (unit / 2));
					path.lineTo(unit, (height / 3) + (3 * unit / 2));
					path.lineTo(unit, (height / 3) + (unit / 2));
					path.lineTo(2 * unit, height / 3);
					bufferCanvas.drawPath(path, strokePaint);
					
					
					// The path is not reset here, so the next drawPath strokes the top-left shape
					// again together with this vertical mirror on the bottom edge. The mirror's
					// marker sits at height - height/3.
					path.moveTo(2 * unit, height - (7 * unit / 2));
					path.lineTo(3 * unit, height - (3 * unit));
					path.lineTo(3 * unit, height);
					path.lineTo(unit, height);
					path.lineTo(unit, height - (3 * unit));
					path.lineTo(2 * unit, height - (7 * unit / 2));
					path.lineTo(2 * unit, height - (height/3));
					path.lineTo(3 * unit, (height - (height/3) + (unit) /2));
					path.lineTo(3 * unit, (height - (height/3) - (unit) /2));
                    path.lineTo(unit, (height - (height/3) - (3 * unit / 2)));
                    path.lineTo(unit, (height - (height/3) - (unit) / 2));
					path.lineTo(2 * unit, (height - (height/3)) );
					bufferCanvas.drawPath(path, strokePaint);
			 
	
					// The right-edge shapes mirror the left ones, using width - k·unit in place of
					// each k·unit. Each drawPath here again includes every earlier subpath.
					path.moveTo(width - (2 * unit), 7 * unit / 2);  
	                path.lineTo(width - (3 * unit), 3 * unit);
	                path.lineTo(width - (3 * unit), 0);
					path.lineTo(width - unit, 0);
					path.lineTo(width - unit, 3 * unit);
					path.lineTo(width - (2 * unit), 7 * unit / 2);
					path.lineTo(width - (2 * unit), height / 3);
					path.lineTo(width - (3 * unit), (height / 3) - (unit / 2));
					path.lineTo(width - (3 * unit), (height / 3) + (unit / 2));
					path.lineTo(width - unit, (height / 3) + (3 * unit / 2));
					path.lineTo(width - unit, (height / 3) + (unit / 2));
					path.lineTo(width - (2 * unit), height / 3);

                    bufferCanvas.drawPath(path, strokePaint);
					
					path.moveTo(width - (2 * unit), height - (7 * unit / 2));
					path.lineTo(width - (3 * unit), height - (3 * unit));
					path.lineTo(width - (3 * unit), height);
					path.lineTo(width - (unit), height);
					path.lineTo(width - (unit), height - (3 * unit));
					path.lineTo(width - (2 * unit), height - (7 * unit / 2));
					path.lineTo(width - (2 * unit), height - (height/3));
					path.lineTo(width - (3 * unit), (height - (height/3) + (unit) /2));
					path.lineTo(width - (3 * unit), (height - (height/3) - (unit) /2));
                    path.lineTo(width - (unit), (height - (height/3) - (3 * unit / 2)));
                    path.lineTo(width - (unit), (height - (height/3) - (unit) / 2));
					path.lineTo(width - (2 * unit), (height - (height/3)) );
					bufferCanvas.drawPath(path, strokePaint);
					
					// A closed outline near the bottom-right corner, 12 units wide (from
					// width-16·unit to width-4·unit) and rising from 1 to 10 units above the
					// bottom. It has a chamfered top-right corner and a notch in its left side.
					path.moveTo(width - (4 * unit), height - (unit));
	                path.lineTo(width - (4 * unit), height - (8 * unit));
	                path.lineTo(width - (6 * unit), height - (10 * unit));
					path.lineTo(width - (16 * unit), height - (10 * unit));
					path.lineTo(width - (16 * unit), height - (8 * unit));
					path.lineTo(width - (14 * unit), height - (7 * unit));
					path.lineTo(width - (14 * unit), height - (4 * unit / 2));
					path.lineTo(width - (16 * unit), height - (unit));
					path.lineTo(width - (4 * unit), height - (unit));
					bufferCanvas.drawPath(path, strokePaint);
					 // This FILL pass uses 0x66 alpha (about 40%). It fills every subpath still in
					 // the path, the four edge shapes as well as the outline, closing each one
					 // implicitly.
					 strokePaint.setColor(Color.parseColor("#66"+ colorHex));
					   strokePaint.setStyle(Paint.Style.FILL);
					  bufferCanvas.drawPath(path, strokePaint);
					 strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
					  strokePaint.setColor(Color.parseColor("#"+ colorHex));
					  
					  // A stepped shape whose stem climbs to height - 24·unit at x = width -
					  // 10·unit. FILL_AND_STROKE paints both its area and its outline in full
					  // colour.
					  path.reset();
					  path.moveTo(width - (2 * unit), height - (14 * unit));
					  path.lineTo(width - (4 * unit), height - (14 * unit));
					  path.lineTo(width - (5 * unit), height - (16 * unit));
					  path.lineTo(width - (7 * unit), height - (16 * unit));
					  path.lineTo(width - (10 * unit), height - (20 * unit));
					  path.lineTo(width - (10 * unit), height - (24 * unit));
					  path.lineTo(width - (10 * unit), height - (18 * unit));
					  path.lineTo(width - (17 * unit / 2), height - (16 * unit));
					  path.lineTo(width - (9 * unit / 2), height - (16 * unit));
					  path.lineTo(width - (7 * unit / 2), height - (14 * unit));
					  bufferCanvas.drawPath(path, strokePaint);
					  
					  strokePaint.setStyle(Paint.Style.STROKE);
					  // Integer division happens before the float conversion. Width 600 gives 40,
					  // which equals 4·unit.
					  float radius = width / 15;
					  // The circle is centred 28 units above the bottom, at the stem's x. drawArc
					  // from 180 with a sweep of 180 draws its upper half.
					  bounds.set((width - (10 * unit) - radius), (height - (28 * unit) - radius), (width - (10 * unit) + radius), (height - (28 * unit) + radius));
					           
					  bufferCanvas.drawArc(bounds, 180, 180, false, strokePaint);
					  
					  // The cup's sides rise by radius from the stem top at height - 24·unit. When
					  // radius is 4·unit, they end level with the dome's ends at height - 28·unit.
					  // This drawPath also strokes the stepped shape again.
					  path.moveTo(width - (10 * unit) - radius, (height - (24 * unit) - radius));
					  path.lineTo(width - (10 * unit) - radius, (height - (24 * unit)));
					  path.lineTo(width - (10 * unit) + radius, (height - (24 * unit)));
					  path.lineTo(width - (10 * unit) + radius, (height - (24 * unit) - radius));
					  bufferCanvas.drawPath(path, strokePaint);
					  
					  
					  // The same domed stem is mirrored to the left at x = 10·unit. The reset
					  // keeps the right-side shape out of this path.
					  strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
					  path.reset();
					  path.moveTo(2 * unit, height - (14 * unit));
					  path.lineTo(4 * unit, height - (14 * unit));
					  path.lineTo(5 * unit, height - (16 * unit));
					  path.lineTo(7 * unit, height - (16 * unit));
					  path.lineTo(10 * unit, height - (20 * unit));
					  path.lineTo(10 * unit, height - (24 * unit));
					  path.lineTo(10 * unit, height - (18 * unit));
					  path.lineTo(17 * unit / 2, height - (16 * unit));
					  path.lineTo(9 * unit / 2, height - (16 * unit));
					  path.lineTo(7 * unit / 2, height - (14 * unit));
					    bufferCanvas.drawPath(path, strokePaint);
					    strokePaint.setStyle(Paint.Style.STROKE);
					    
					 
					    bounds.set(((10 * unit) - radius), (height - (28 * unit) - radius), ((10 * unit) + radius), (height - (28 * unit) + radius));
					    
					    bufferCanvas.drawArc(bounds, 180, 180, false, strokePaint);
					    
					  path.moveTo((10 * unit) - radius, (height - (24 * unit) - radius));
					  path.lineTo((10 * unit) - radius, (height - (24 * unit)));
					  path.lineTo((10 * unit) + radius, (height - (24 * unit)));
					  path.lineTo((10 * unit) + radius, (height - (24 * unit) - radius));
					  bufferCanvas.drawPath(path, strokePaint);
					  
					  strokePaint.setStrokeWidth(Math.round(unit / 4));
					  
					  // A thin connector runs from the left stem's marker level at height/3 out to
					  // x = 17·unit. It is traced out and back on slightly offset lines, so it is
					  // drawn as a narrow closed band.
					  strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
					  path.reset();
					 path.moveTo(3 * unit, height / 3);  
					 path.lineTo(5 * unit, height / 3);
					 path.lineTo(7 * unit, (height / 3) + (2 * unit));
					 path.lineTo(13 * unit, (height / 3) + (2 * unit));
					 path.lineTo(14 * unit, (height / 3) + (3 * unit));
					 path.lineTo(17 * unit, (height / 3) + (3 * unit));
					 path.lineTo(15 * unit, (height / 3) + (3 * unit));
					 path.lineTo(14 * unit,  (height / 3) + (2 * unit));
					 path.lineTo(8 * unit, (height / 3 ) + (2 * unit));
					 path.lineTo(6 * unit, height / 3);
					 path.lineTo(3 * unit, height / 3);
					  bufferCanvas.drawPath(path, strokePaint);
					 
					  
					  strokePaint.setStyle(Paint.Style.STROKE);
					  // The box starts at x = 17·unit, so the circle is centred radius to its
					  // right. Sweeping 180 from 270 draws the right half, and the following lines
					  // add a square left half, capping the connector's end.
					  bounds.set((17 * unit), ((height / 3 ) + (3 * unit) - radius), (17 * unit + 2 * radius), ((height / 3) + (3 * unit) + radius));
					   bufferCanvas.drawArc(bounds, 270, 180, false, strokePaint);
					  
					  path.moveTo(17 * unit  + radius, (height / 3) + (3 * unit) - radius);
					  path.lineTo(17 * unit, (height / 3) + (3 * unit) - radius);
					  path.lineTo(17 * unit, (height / 3) + (3 * unit) + radius);
					  path.lineTo(17 * unit + radius, (height / 3) + (3 * unit) + radius);
					  bufferCanvas.drawPath(path, strokePaint);
					  // Five slanted four-sided marks, each starting at a point on y = 2·unit,
					  // going down to 4·unit one unit to the left, with a tip 1.5 units further
					  // left. The start points are width/2 plus -4, -2, 0, 2 and 4 units. They are
					  // filled with the 40% tint, then stroked in full colour at width unit/8.
					  strokePaint.setStyle(Paint.Style.FILL);
					  
					  strokePaint.setColor(Color.parseColor("#66"+ colorHex));
					   strokePaint.setStrokeWidth(Math.round(unit / 8));
					 
					   path.reset();
					   path.moveTo((width / 2) - (2 * unit), 2 * unit);
					   path.lineTo((width / 2) - unit - (2 * unit), 4 * unit);
					   path.lineTo((width / 2) - unit - (unit / 2) - (2 * unit), 3 * unit + (unit / 4));
					   path.lineTo((width / 2) - unit - (2 * unit), 2 * unit);
					   path.close();
					   
					   path.moveTo((width / 2) - (8 * unit / 2),2 * unit);
                       path.lineTo( (width / 2) - unit - (8 * unit / 2), 4 * unit);
                       path.lineTo((width / 2) - unit - (unit / 2) - (8 * unit / 2), 3 * unit + (unit / 4));
                       path.lineTo((width / 2) - unit - (8 * unit / 2), 2 * unit);
					   path.close();
					   
					   path.moveTo(width / 2,2 * unit);
					   path.lineTo( (width / 2) - unit, 4 * unit);
					   path.lineTo((width / 2) - unit - (unit / 2), 3 * unit + (unit / 4));
					   path.lineTo((width / 2) - unit, 2 * unit);
					   path.close();
					   
					   path.moveTo((width / 2) + (2 * unit), 2 * unit);
					    path.lineTo( (width / 2) - unit + (2 * unit), 4 * unit);
					    path.lineTo((width / 2) - unit - (unit / 2) + (2 * unit), 3 * unit + (unit / 4));
					    path.lineTo((width / 2) - unit + (2 * unit), 2 * unit);
					    path.close();
					   
					   path.moveTo((width / 2) + (8 * unit / 2), 2 * unit);
					    path.lineTo( (width / 2) - unit  + (8 * unit / 2), 4 * unit);
					    path.lineTo((width / 2) - unit - (unit / 2) + (8 * unit / 2), 3 * unit + (unit / 4));
					    path.lineTo((width / 2) - unit + (8 * unit / 2), 2 * unit);
					    path.close();
					   
					   bufferCanvas.drawPath(path, strokePaint);
					   
					   strokePaint.setStyle(Paint.Style.STROKE);
				strokePaint.setColor(Color.parseColor("#"+ colorHex));
					   bufferCanvas.drawPath(path, strokePaint);
					   
					   // Without a reset, this open bracket joins the marks in the stroke. It runs
					   // along y = 2·unit, inset a few units from width/6 on each side, with
					   // chamfered corners. Its left leg reaches down to height/7 and its right
					   // leg to 6·unit.
					   path.moveTo((width/6) + (4 * unit), height / 7);
					        path.lineTo((width/6) + (4 * unit), 6 * unit);
							path.lineTo((width/6) + (4 * unit), 4 * unit);
							path.lineTo((width/6) + (6 * unit), 2 * unit);
							path.lineTo(width - (width/6) - (5 * unit), 2 * unit);
							path.lineTo(width - (width/6) - (3 * unit), 4 * unit);
							path.lineTo(width - (width/6) - (3 * unit), 6 * unit);
							
							bufferCanvas.drawPath(path, strokePaint);
							path.reset();
					   
						// A bent line whose vertical breakpoints are fractions of the height
						// (height/9 + height/100, height/4 + height/50). Its horizontal offsets
						// mix width fractions and units, so its shape stretches with the view's
						// aspect.
						path.moveTo((width - (width / 3) - (unit / 2)), (height / 9) + (height / 100));
						path.lineTo((width / 2) + unit, (height / 9) + (height / 100));
				         path.lineTo((width / 2) - (2 * unit), (height / 9) + (height / 30));
				        path.lineTo( (width / 2) - (2 * unit), (height / 4));
				        path.lineTo((width / 2), (height / 4) + (height / 50));
				        path.lineTo((width / 2) + (3 * unit), (height / 4) + (height / 50));
				         bufferCanvas.drawPath(path, strokePaint);
				        
				        // The intervals are 20 px on and 20 px off, not scaled by unit, and phase
				        // 1 shifts the pattern by one pixel. These dashed lines continue the left
				        // stem's x, running from two units below height/3 to two units above
				        // height - height/3.
				        DashPathEffect dotPatternPathEffect = new DashPathEffect(new float[] { 20, 20 }, 1);
				        strokePaint.setPathEffect(dotPatternPathEffect);
				        strokePaint.setStrokeWidth(Math.round(unit / 4));
				       
				        path.reset();
				       path.moveTo(2 * unit, (height / 3) + (2 * unit));
				       path.lineTo(2 * unit, (height - (height / 3)) - (2 * unit));
				       
				        bufferCanvas.drawPath(path, strokePaint);
				        
				        // This is appended without a reset, so this drawPath strokes the left
				        // dashed line again along with the right one.
				        path.moveTo(width - (2 * unit), (height / 3) + (2 * unit));
				       path.lineTo(width - (2 * unit), (height - (height / 3)) - (2 * unit));
				       bufferCanvas.drawPath(path, strokePaint);
				        
				       strokePaint.setStrokeWidth(Math.round(unit / 4));
				       
				       // Dashes 2·unit long with gaps of unit + unit/3, at 1.5 units thick, form a
				       // segmented bar nine units above the bottom. The bar ends 20 units from the
				       // right edge, left of the corner box. With unit 10, the dashes are 20 on
				       // and 13 off.
				       DashPathEffect dotPatternPathEffect2 = new DashPathEffect(new float[] { 2 * unit, unit + (unit / 3) }, 1);
				        strokePaint.setPathEffect(dotPatternPathEffect2);
					strokePaint.setStrokeWidth(3 * unit / 2);
					strokePaint.setColor(Color.parseColor("#"+colorHex));
					strokePaint.setStyle(Paint.Style.STROKE);
					
					   path.reset();
					   path.moveTo(8 * unit, height - (9 * unit));
					   path.lineTo(width - (20 * unit), height - (9 * unit));
					  
					   bufferCanvas.drawPath(path, strokePaint);
					   // Clearing the dash here also leaves strokePaint undashed for the next
					   // rebuild, which resets colour, width and style at its start but not the
					   // path effect. The thin solid line then underlines the bar and stops two
					   // units short of the bar's end.
					   strokePaint.setPathEffect(null);
					   path.reset();
					   strokePaint.setStrokeWidth(Math.round(unit / 6));
					   
					   path.moveTo(8 * unit, height - (9 * unit));
					   path.lineTo(width - (22 * unit), height - (9 * unit));
					   bufferCanvas.drawPath(path, strokePaint);
					   
					   canvas.drawBitmap(buffer, 0, 0, paint);
	            } else {
		        canvas.drawBitmap(buffer, 0, 0, paint);
		}
	    }
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	    super.onSizeChanged(w, h, oldw, oldh);
	
	    // Dropping the buffer on a size change makes the next onDraw rebuild it at the new
	    // dimensions.
	    if (buffer != null) {
	        buffer.recycle();
	        buffer = null;
	    }
	}
}
