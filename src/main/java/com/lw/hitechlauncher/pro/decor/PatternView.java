/*
 * Draws a decorative pattern of circles, arcs, dashed rings, bracket paths and rows of dots, with
 * every coordinate scaled from a unit step of one sixtieth of the width. onDraw paints it into a
 * bitmap field using one shared Paint and one shared Path. Their settings carry from one shape to
 * the next, so the order of setColor, setStrokeWidth and setPathEffect calls decides how each
 * shape looks. onSizeChanged drops that bitmap, so the next onDraw rebuilds it at the new size.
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

/**
 * Decorative layout drawn in ColorHex, sized from the view's width and height, rendered once into
 * an offscreen bitmap and then reused on every draw until the size changes.
 */
public class PatternView extends RelativeLayout {
	RectF rect;
	Paint paint;
	Path path;
	/**
	 * The code prepends both "#" and "#99" to this value, and Color.parseColor accepts only
	 * #RRGGBB or #AARRGGBB. So it must be exactly six hex digits, or parseColor throws
	 * IllegalArgumentException while drawing.
	 */
	String ColorHex;
	
	
	Paint bufferPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Stays null until the first draw with a nonzero size, and again after each onSizeChanged;
	 * onDraw tests it for null to decide whether to rebuild.
	 */
	Bitmap buffer = null;
	Canvas bufferCanvas = null;
	
	public PatternView(Context context, String colorHex) {
		super(context);
		ColorHex = colorHex;
		rect = new RectF();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
	}
	
	 
   @Override
   protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Integer division, so for a 600x900 view step is 10, center_x is 300 and center_y is
        // 300+10=310. Any width under 60 gives a step of 0.
        int step = width/60;
        
        int center_x = width/2;
        int center_y = height/3+step;
        
		// Bitmap.createBitmap rejects a zero width or height, so nothing is built or drawn until
		// layout gives the view a real size.
		if(width == 0 || height == 0)
			return;
		
		// The buffer is built on the first draw with a real size and again after a size change.
		if(buffer == null)
        {
	        //force software rendering
	        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        	// ARGB_4444 stores 4 bits per channel, which halves memory against ARGB_8888 at the
        	// cost of colour precision.
        	buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        	bufferCanvas = new Canvas (buffer);
        	// Clears the bitmap to transparent, so areas no shape touches let the views behind
        	// show through.
        	bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        	
        	//big backcircle
        	paint.setColor(Color.parseColor("#" + "000000"));
        	paint.setStrokeWidth((step)/2 );
        	paint.setStyle(Paint.Style.FILL);
        	// With step 10 and width 600, the filled disc has radius 200-20=180. The dashed ring
        	// drawn next has radius 200-30-5=165 and sits inside it.
        	bufferCanvas.drawCircle(center_x, center_y, width/3-step*2, paint);
        	
        	//center lines circle
        	paint.setColor(Color.parseColor("#" + ColorHex ));
        	paint.setStyle(Paint.Style.STROKE);
        	DashPathEffect dashPath = new DashPathEffect(new float[]{(step)/2, step}, 0);
        	paint.setPathEffect(dashPath);
        	bufferCanvas.drawCircle(center_x, center_y, width/3-step*3-(step)/2 , paint);
        	
        	//triangle lines
        	bufferCanvas.drawLine( width/5, height/7-height/115, width/4+step*3, height/5, paint);
        	bufferCanvas.drawLine( width-width/5, height/7-height/115, width-width/4-step*3, height/5, paint);
        	paint.setColor(Color.parseColor("#" + ColorHex ));
        	paint.setStrokeWidth((step)/4 );
        	paint.setStyle(Paint.Style.STROKE);
        	paint.setPathEffect(null);
        	// Centred only step pixels below the top with radius width/10, so most of the circle
        	// falls above the view and is clipped.
        	bufferCanvas.drawCircle(center_x, step, width/10, paint);
        	//three circle
        	bufferCanvas.drawCircle(width/7, width/7,   width/13, paint);
        	float radius = width/13 +(step)/2;
        	// For width 600, radius is 46+5=51, so the arc's bounds lie just outside the circle of
        	// radius 46 drawn above.
        	rect.set(width/7-radius, width/7-radius, width/7+radius, width/7+radius);
        	paint.setStrokeWidth((step) );
        	paint.setColor(Color.parseColor("#99" +ColorHex ));
        	bufferCanvas.drawArc(rect, 160, -220, false, paint);
        	
        	paint.setStrokeWidth((step)/5 );
        	paint.setColor(Color.parseColor("#" + ColorHex ));
        	bufferCanvas.drawCircle(width- width/7, width/7,   width/13, paint);
        	//three arcs
        	paint.setStrokeWidth((step)  );
        	paint.setColor(Color.parseColor("#000000"));
        	paint.setColor(Color.parseColor("#99" +ColorHex ));
        	rect.set(width-width/7-radius, width/7-radius, width-width/7+radius, width/7+radius);
        	bufferCanvas.drawArc(rect, 20, 220, false, paint);
        	
        	//arrow (built, then discarded by reset)
        	paint.setColor(Color.parseColor("#" +ColorHex ));
        	paint.setStrokeWidth((step)/4 );
        	path.moveTo(width/5, height/7-height/120);
        	path.lineTo(width/5+step*2-step/3, height/6-height/80);
        	path.moveTo(width/4+step/2, height/6+height/80);
        	path.lineTo(width/4+step*2+step/2, height/5);
            path.reset();
         	
        	//circle
            bufferCanvas.drawCircle(center_x, center_y, width/4, paint);
            paint.setStrokeWidth((step)/2);
            // For width 600 this gives 150+30=180, so the outer arc clears the circle of radius
            // 150 by three steps.
            float arcradius = width/4 + step*3;
            rect.set(center_x-arcradius,center_y-arcradius, center_x+arcradius,center_y+arcradius);
        	bufferCanvas.drawArc(rect, 115, 310, false, paint);
        	//bulletin
        	paint.setStrokeWidth((step)/4 );
        	// start of the arc: 115 degrees in radians
        	float p1x= (float) (center_x + Math.cos(2.007128639793479) * arcradius);
        	// Canvas y grows downward, so a positive sine puts this start point below and left of
        	// the centre.
        	float p1y= (float) (center_y + Math.sin(2.007128639793479) * arcradius);
        	path.moveTo(p1x, p1y);
        	path.lineTo(p1x, p1y+step*2);
        	path.lineTo(p1x-step*6, p1y+step*2);
        	path.lineTo(p1x-step*10, p1y+step*8);
        	// From here on x is absolute (step*4, step*2 and so on), so the bracket reaches the
        	// left edge wherever p1x lies.
        	path.lineTo(step*4, p1y+step*8);
       		path.lineTo(step*2, p1y+step*10);
       		path.lineTo(step*2 , p1y+step*13);
      		path.lineTo(step*4 , p1y+step*13);
      		path.lineTo(step*6 , p1y+step*11);
      		path.lineTo(width/4 , p1y+step*11);
      		path.lineTo(width/4+step*2 , p1y+step*13);
      		path.lineTo(width/4 , p1y+step*15);
      		path.lineTo(step*6 , p1y+step*15);
      		path.lineTo(step*4 , p1y+step*13);
        	bufferCanvas.drawPath( path, paint);
        	
        	// end of the arc: 425 degrees in radians
        	p1x= (float) (center_x + Math.cos(7.4176493209759) * arcradius);
        	p1y= (float) (center_y + arcradius * Math.sin(7.4176493209759));
        	path.moveTo(p1x, p1y);
        	path.lineTo(p1x, p1y+step*2);
        	path.lineTo(p1x+step*6, p1y+step*2);
        	path.lineTo(p1x+step*10, p1y+step*8);
        	path.lineTo(width-step*4, p1y+step*8);
       		path.lineTo(width-step*2, p1y+step*10);
       		path.lineTo(width-step*2 , p1y+step*13);
      		path.lineTo(width-step*4 , p1y+step*13);
      		path.lineTo(width-step*6 , p1y+step*11);
      		path.lineTo(width-width/4 , p1y+step*11);
      		path.lineTo(width-width/4-step*2 , p1y+step*13);
      		path.lineTo(width-width/4 , p1y+step*15);
      		path.lineTo(width-step*6 , p1y+step*15);
      		path.lineTo(width-step*4 , p1y+step*13);
        	bufferCanvas.drawPath( path, paint);
      		
        	// A closed hexagon from height-2*step to height-16*step, with its side points at step
        	// and width-step on the row height-9*step.
        	path.moveTo(step*7 , height-step*2);
      		path.lineTo(width-step*7 , height-step*2);
      		path.lineTo(width-step*1 , height-step*9);
      		path.lineTo(width-step*7 , height-step*16);
      		path.lineTo(step*7 , height-step*16);
      		path.lineTo(step*1 , height-step*9);
      		path.lineTo(step*7 , height-step*2);
      		bufferCanvas.drawPath( path, paint);
      		
      		//extrude bottom
      		bufferCanvas.drawCircle(center_x-step*2*0-step*6*0- step*6, height-step*15, step/4, paint);
      		bufferCanvas.drawCircle(center_x-step*4, height-step*15, step/4, paint);
      		bufferCanvas.drawCircle(center_x-step*2, height-step*15, step/4, paint);
      		bufferCanvas.drawCircle(center_x, height-step*15, step/4, paint);
      		
      		bufferCanvas.drawCircle(center_x+step*2, height-step*15, step/4, paint);
      		bufferCanvas.drawCircle(center_x+step*4, height-step*15, step/4, paint);
      		bufferCanvas.drawCircle(center_x+step*6, height-step*15, step/4, paint);
      		
      		bufferCanvas.drawCircle(center_x-step*2*0-step*6*0- step*6, height-step*3, step/4, paint);
      		bufferCanvas.drawCircle(center_x-step*4, height-step*3, step/4, paint);
      		bufferCanvas.drawCircle(center_x-step*2, height-step*3, step/4, paint);
      		bufferCanvas.drawCircle(center_x, height-step*3, step/4, paint);
      		
      		bufferCanvas.drawCircle(center_x+step*2, height-step*3, step/4, paint);
      		bufferCanvas.drawCircle(center_x+step*4, height-step*3, step/4, paint);
      		bufferCanvas.drawCircle(center_x+step*6, height-step*3, step/4, paint);
			 
      		// The four open brackets that follow come in left/right pairs built through width-x,
      		// two against the hexagon's bottom edge and two against its top edge.
      		path.moveTo(step*15 , height-step*2);
      		path.lineTo(step*14 , height-step*3);
      		path.lineTo(step*8 , height-step*3);
      		path.lineTo(step*3 , height-step*9);
      		path.lineTo(step*8 , height-step*15);
      		bufferCanvas.drawPath( path, paint);
      		
      		path.moveTo(width-step*15 , height-step*2);
      		path.lineTo(width-step*14 , height-step*3);
      		path.lineTo(width-step*8 , height-step*3);
      		path.lineTo(width-step*3 , height-step*9);
      		path.lineTo(width-step*8 , height-step*15);
      		bufferCanvas.drawPath( path, paint);
      		
      		path.moveTo(step*15 , height-step*16);
      		path.lineTo(step*14 , height-step*15);
      		path.lineTo(step*8 , height-step*15);
      		path.lineTo(step*6 , height-step*25/2);
      		bufferCanvas.drawPath( path, paint);
			
      		path.moveTo(width-step*15 , height-step*16);
      		path.lineTo(width-step*14 , height-step*15);
      		path.lineTo(width-step*8 , height-step*15);
      		path.lineTo(width- step*6 , height-step*25/2);
      		bufferCanvas.drawPath( path, paint);
      		
      		//draw the cached bitmap
        	canvas.drawBitmap(buffer, 0, 0,bufferPaint);
        }
        else
        	canvas.drawBitmap(buffer, 0, 0,bufferPaint);
    }

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Freeing and nulling the bitmap makes the null check in onDraw rebuild it at the new size
		// on the next draw.
		if (buffer != null) {
			buffer.recycle();
			buffer = null;
		}
	}
}
