/*
 * Lets the user trace a selection shape by touch and then move, resize or rotate it. onTouch runs
 * a small state machine: in SELECTING a drag adds points to the shape, and in MANUAL mode lifting
 * a large enough trace enters DRAWING; resumeEditing enters DRAWING as well. A press in DRAWING
 * starts a handle drag (DRAG_MODE) or a move (TRANSLATE_MODE), and the lift returns to DRAWING. In
 * MANUAL mode manualShape is the trace in progress and currentShape the last committed shape,
 * which only a large enough trace replaces. draw rotates the canvas about the shape's centre, and
 * onTouch turns touches back by the same angle so hit tests work in the unrotated frame;
 * startNewShape must run before draw or onTouch, which both read currentShape.
 */
package com.solrodor.libs.manualdraw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.obdemex.autoblur.effectblur.background.eraser.R;

import java.util.ArrayList;
import java.util.List;

public class TransformTool
{    
        // =========== Estado (flags) ===========
        private static final int SELECTING     = 1;
        private static final int DRAWING       = 2;
        private static final int DRAG_MODE     = 3;
        private static final int TRANSLATE_MODE= 4;
    
        /**
         * Current touch state; in SELECTING, touches trace a shape instead of editing one, and
         * isEditing reports any other state.
         */
        private int state=SELECTING;
    
        /**
         * Any non-zero value lets draw paint the handles; nothing in this class changes it.
         */
        int showRotateHandles=1;
        /**
         * Incremented by startNewShape and passed into each new PathInfo.
         */
        private int shapeCount;
        /**
         * Trace in progress in MANUAL mode; null in the other modes.
         */
        private PathInfo manualShape;
        /**
         * Shape that draw shows with handles and that drags resize or move.
         */
        private PathInfo currentShape;
    
        /**
         * Last point appended to a trace; onTouch clears it at the start of every event, so
         * getLastPoint is non-null only after an event that added one.
         */
        private PointF lastPointF;
        
        /**
         * Counts move samples that addPoint skipped; nothing here resets it, so only the first
         * four samples after construction are dropped.
         */
        private int moveSampleCount=0;

    /**
     * Unrotated-frame touch point of the running drag, moved forward on every move event.
     */
    private Point dragStartPoint;
    private Point transformedPoint=null;
    /**
     * Raw screen position of the previous event in a gesture; null between gestures.
     */
    private Point lastTouch=null;
    /**
     * Index into getHandleRects of the handle pressed, or -1 when none is.
     */
    private int activeHandle=-1;
    
    /**
     * Base unit for handle size, stroke width, dash length and rotate-icon margin.
     */
    private int handleSize=2; // px
    /**
     * Decoded on the first draw that shows handles and reused afterwards.
     */
    private Bitmap rotateLeftIcon,rotateRightIcon;
    /**
     * True once a MANUAL trace has been accepted as currentShape.
     */
    private boolean manualCommitted=false;

    /**
     * Square with half-side radius centred on (x,y).
     */
    private Rect makeHandleRect(int x,int y,int radius)
    {
        return new Rect(x-radius,y-radius,x+radius,y+radius);
    }

    /**
     * Returns eight handles clockwise from top-left: corners at even indexes and edge midpoints at
     * odd ones, the order resizeByHandle's switch and the rotate icons rely on.
     */
    private List getHandleRects(PathInfo shape)
    {
               // Half-size is a fifteenth of the shorter side, clamped to 4..8 times handleSize;
               // with handleSize 2, a 300x90 shape gives min(20,6)=6, min(16,6)=6, then
               // max(8,6)=8.
               int handleSizeCalc=Math.max(handleSize*4,Math.min(handleSize*8,Math.min((shape.right-shape.left)/15,(shape.bottom-shape.top)/15)));
        
               List rects=new ArrayList();
        
        
               rects.add(makeHandleRect(shape.left,shape.top,handleSizeCalc));
               rects.add(makeHandleRect((shape.right+shape.left)/2,shape.top,handleSizeCalc));
               rects.add(makeHandleRect(shape.right,shape.top,handleSizeCalc));
               rects.add(makeHandleRect(shape.right,(shape.top+shape.bottom)/2,handleSizeCalc));
               rects.add(makeHandleRect(shape.right,shape.bottom,handleSizeCalc));
               rects.add(makeHandleRect((shape.right+shape.left)/2,shape.bottom,handleSizeCalc));
               rects.add(makeHandleRect(shape.left,shape.bottom,handleSizeCalc));
               rects.add(makeHandleRect(shape.left,(shape.top+shape.bottom)/2,handleSizeCalc));
        
                return rects;
    }
        // =========== API de modo ===========
        public void setMode(ShapeMode m)
        { 
            mode = m; 
            // Clearing the flag means a new MANUAL trace must be committed before handles show
            // again.
            manualCommitted=false;  
        }
    
        public ShapeMode getMode() 
        { 
            return mode; 
        }
    
        /**
         * Paints take the value when a shape is created; handle sizes and offsets use it at once.
         */
        public void setHandleSize(Integer size) {
               handleSize=size;
        }

       // devolve o último handle cujo centro está dentro do alcance
       private int findHandleAt(int px,int py)
        {
            
            // px and py are expected in the shape's unrotated frame, as onTouch supplies them.
            int nearest=-1;
            PathInfo shape=getShape();
            
            List rects=this.getHandleRects(shape);
            
            double d=0;
            // Reach is twice a handle's full width; with half-size 8 the width is 16 and the reach
            // 32, and the loop keeps the last match when reaches overlap on a small shape.
            double maxr=(((Rect) rects.get(0)).right-((Rect) rects.get(0)).left)*2;
            for(int ix=0;ix<rects.size();ix++) {
                Rect r = (Rect) rects.get(ix);
                d=MathUtils.distance(r.centerX(),r.centerY(),px,py);
                if ((d<maxr) && (d<Double.MAX_VALUE))
                {
                    nearest=ix;
                }
            }

            return nearest;
        }
        
        
        /**
         * In MANUAL mode points go to the trace, in the other modes to currentShape.
         */
        private void updateShape(float x,float y)
        {
           if (this.getMode()==ShapeMode.MANUAL) 
           {
               this.addPoint(manualShape,x,y);
           } else 
           {
               this.addPoint(currentShape,x,y);
           }

        }
    
         /**
          * px and py are the unrotated-frame point and fx and fy the raw touch; after the change,
          * the new bounds are checked and the freehand points rescaled.
          */
         private void resizeByHandle(float px,float py,float fx,float fy)
         {

              // Deltas use raw touch coordinates against lastTouch, which also stores raw
              // coordinates, turned by the shape's rotation into its unrotated frame.
              Point delta=PointRotation.rotatePoint(lastTouch,new Point((int) fx,(int) fy),Math.toRadians(currentShape.getRotation()));
              int dx=delta.x-lastTouch.x;
              int dy=delta.y-lastTouch.y;

              int oleft=currentShape.left;
              int oright=currentShape.right;
              int otop=currentShape.top;
              int obottom=currentShape.bottom;

              switch (activeHandle)
              {
                    case 0 :
                        // Top corners don't resize rectangle and circle shapes, since draw puts
                        // the rotate icons there and onHandleClick rotates instead.
                        if ((currentShape.getType()==ShapeMode.RETANGULAR) || (currentShape.getType()==ShapeMode.CIRCLE)) 
                        {
                             
                        } 
                        else 
                        {
                            currentShape.left+=dx;
                            currentShape.top+=dy;
                        }
                       
                        break;
                        
                    case 1 :
                        currentShape.top+=dy;
                        break;
                    case 2 :
                        if ((currentShape.getType()==ShapeMode.RETANGULAR) || (currentShape.getType()==ShapeMode.CIRCLE)) 
                        {
                             
                        } 
                        else 
                        {
                            currentShape.right+=dx;
                            currentShape.top+=dy;
                        }
                        break;
                    case 3 :
                        currentShape.right+=dx;
                        break;  
                    case 4 :
                        currentShape.right+=dx;
                        currentShape.bottom+=dy;
                        break;
                    case 5 :
                        currentShape.bottom+=dy;
                        break;
                    case 6 :
                        currentShape.left+=dx;
                        currentShape.bottom+=dy;
                        break;
                    case 7 :
                        currentShape.left+=dx;
                        break;
              }   
              
             // A change leaving less than 10 pixels of width or height is undone on that axis
             // only; for example, left 50 and right 70 dragged by +15 on the left gives 65+10 >
             // 70, so left returns to 50.
             if (currentShape.left+10>currentShape.right) 
             {
                 currentShape.left=oleft;
                 currentShape.right=oright;
                  
             }
             
             if (currentShape.top+10>currentShape.bottom) 
             {
                 currentShape.top=otop;
                 currentShape.bottom=obottom;
             }
             
             if (mode==ShapeMode.MANUAL) 
             {
                 float nw=currentShape.right-currentShape.left;
                 float nh=currentShape.bottom-currentShape.top;
                 float ow=oright-oleft;
                 float oh=obottom-otop;
                 // Scales the freehand points to the new size. For example, a width change from
                 // 100 to 110 gives 110/100 = 1.1.
                 currentShape.scale(nw/ow,nh/oh);
             }
             // Regenerates the path from the updated bounds or points before the next draw.
             currentShape.rebuildPath();
         
         }
    
         
        /**
         * Sets start and anchor and restarts the path at the touch, discarding any earlier points.
         */
        private void startPath(float startX,float startY,PathInfo spath)
        {

            initShape(startX,startY,spath);
            spath.getPath().reset();
            spath.getPath().moveTo(startX,startY);
        }
            
        /**
         * Builds an empty shape in the current mode with two dashed stroke paints, black and
         * white.
         */
        private PathInfo createShape() 
        {
            
                Paint mStrokePaint = new Paint();
                mStrokePaint.setAntiAlias(true);
                mStrokePaint.setStyle(Paint.Style.STROKE);
                mStrokePaint.setColor(Color.BLACK);
                mStrokePaint.setStrokeWidth(handleSize);
            
                // pontilhado clássico
               float[] intervals0 = new float[]{handleSize*2, handleSize*2};
               mStrokePaint.setPathEffect(new DashPathEffect(intervals0, 0));
            
                // segunda borda pontilhada, defasada da primeira
               Paint mStrokePaint2 = new Paint();
               mStrokePaint2.setAntiAlias(true);
               mStrokePaint2.setStyle(Paint.Style.STROKE);
               mStrokePaint2.setColor(Color.WHITE);
               mStrokePaint2.setStrokeWidth(handleSize);
               float[] intervals = new float[]{handleSize*2, handleSize*2};
               // Both dash patterns repeat every 4×handleSize, and a phase of 2×handleSize shifts
               // the white dashes into the black gaps so the outline alternates colours.
               mStrokePaint2.setPathEffect(new DashPathEffect(intervals, handleSize*2));
            
            
                // shapeCount and mode are taken as they are now, so later mode changes don't alter
                // this shape.
                PathInfo shapeInfo = new PathInfo(
                    new Path(),
                    mStrokePaint,
                    mStrokePaint2,
                    shapeCount,
                    mode
                );
            return shapeInfo;
            
        }
    
        /**
         * The first point of a shape only sets its start and anchor; later points pass the skip
         * counter before being appended, and the start follows every sample either way.
         */
        private void addPoint(PathInfo shape,float x,float y)
        {
            if ((shape!=null) && ((shape.getStartX()==null) || (shape.getStartY()==null))) 
            {
                initShape(x,y,shape);
            } 
            else 
            {
                // ignora as primeiras amostras de movimento
                if (moveSampleCount<=3) 
                {
                        moveSampleCount++;
                } 
                else 
                {
                     shape.addPoint(x,y);
                     lastPointF=new PointF(x,y);
                }
                shape.setStartX(x);
                shape.setStartY(y);
            }
        }
    
        /**
         * Start and anchor both begin at the first touch; a null shape is left alone.
         */
        private void initShape(float x,float y,PathInfo shape)
        {
            if (shape!=null) 
            {
                shape.setStartX(x);
                shape.setStartY(y);
                shape.setAnchorX(x);
                shape.setAnchorY(y);
            
            }
        }

        /**
         * Rotates the canvas about the shape's centre, draws, and turns it back at the end so
         * later drawing isn't rotated.
         */
        public void draw(Canvas canvas,Context ctx)
        {
            float rotation=currentShape.getRotation();
            int cx=(currentShape.right+currentShape.left)/2;
            int cy=(currentShape.bottom+currentShape.top)/2;
            canvas.rotate(rotation,cx,cy);
            
            // While a MANUAL trace is still being drawn, only the trace is shown, without handles.
            if ((manualShape!=null) && (manualShape.getPath()!=null) && (this.getMode()==ShapeMode.MANUAL) && (state==SELECTING))
            {
               canvas.drawPath(manualShape.getPath(), manualShape.getFillPaint());
               canvas.drawPath(manualShape.getPath(), manualShape.getStrokePaint());
            } 
            else
            if (currentShape.getPath()!=null) 
            {
               // In MANUAL mode handles appear only after some trace has been committed.
               boolean canDrawHandles=
                    ((this.getMode()!=ShapeMode.MANUAL) || ((this.getMode()==ShapeMode.MANUAL) && (manualCommitted)));
               // Handles are also hidden while SELECTING.
               if ((canDrawHandles) && (this.state!=SELECTING) && (showRotateHandles!=0))
               {
                   
                   Paint circlePaint = new Paint();
                   circlePaint.setStyle(Paint.Style.FILL);
                   circlePaint.setColor(Color.BLACK);

                   Paint framePaint = new Paint();
                   framePaint.setStyle(Paint.Style.STROKE);
                   framePaint.setColor(Color.WHITE);
                   framePaint.setStrokeWidth(1.5f*handleSize);

                   List rects=this.getHandleRects(currentShape);
                    if (this.rotateLeftIcon==null) 
                    {
                         this.rotateLeftIcon= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.ic_rotate_left);
                    }
                   if (this.rotateRightIcon==null) 
                   {
                        this.rotateRightIcon= BitmapFactory.decodeResource(ctx.getResources(),R.drawable.ic_rotate_right);
                   }
                
                  // Icons extend past the handle box by this much on every side; with handleSize 2
                  // that is 10 pixels.
                  int rotoffset=handleSize*5;
                       for(int ix=0;ix<rects.size();ix++) 
                       {
                           Rect r=(Rect) rects.get(ix);

                            // Rectangle and circle shapes show rotate icons on handles 0 and 2
                            // instead of boxes, matching onHandleClick.
                            if ((currentShape.getType() == ShapeMode.RETANGULAR) || (currentShape.getType() == ShapeMode.CIRCLE)) 
                            {
                                if (ix == 0) 
                                {
                                    canvas.drawBitmap(rotateLeftIcon, new Rect(0, 0, rotateLeftIcon.getWidth(), rotateLeftIcon.getHeight()), new Rect(r.left-rotoffset, r.top-rotoffset, r.right+rotoffset, r.bottom+rotoffset), null);
                                } 
                                else
                                    if (ix == 2) 
                                    {
                                        canvas.drawBitmap(rotateRightIcon, new Rect(0, 0, rotateRightIcon.getWidth(), rotateRightIcon.getHeight()), new Rect(r.left-rotoffset, r.top-rotoffset, r.right+rotoffset, r.bottom+rotoffset), null);
                                    } 
                                    else 
                                    {
                                        canvas.drawRect(r, circlePaint);
                                        canvas.drawRect(r, framePaint);
                                    }
                            } 
                            else 
                            {
                                canvas.drawRect(r, circlePaint);
                                canvas.drawRect(r, framePaint);
                            }
                        }
              }
            
                // Fill first, then the stroke, so the dashed outline stays on top.
                canvas.drawPath(currentShape.getPath(), currentShape.getFillPaint());
                canvas.drawPath(currentShape.getPath(), currentShape.getStrokePaint());
            }
            
            // Undoes the rotation applied above, leaving the canvas as it came in.
            canvas.rotate(-rotation,cx,cy);
        }
        
        // =========== Membros ===========
        private ShapeMode mode = ShapeMode.MANUAL;
        
        public void startNewShape() 
        {
          
            // Each new shape gets the next count, and the state goes back to tracing.
            this.shapeCount++;
            this.state=SELECTING;
            
            // In MANUAL mode currentShape is kept, so the last committed shape stays until a new
            // trace is large enough. Until one is committed, the trace takes its place.
            if (this.getMode()==ShapeMode.MANUAL) 
            {
                this.manualShape=createShape();
                if (!this.manualCommitted) this.currentShape=this.manualShape;
            } 
            else 
            {
                // In the other modes the old shape is replaced at once and no trace is kept.
                this.currentShape=createShape();
                this.manualShape=null;
            }
        }
        
        /**
         * Swaps the shape's paint colours; does nothing when no shape exists.
         */
        public void commitShape() 
        {
            if (currentShape!=null) 
            {
              currentShape.swapPaintColors();  
            }
        }
    
         public PathInfo getShape() 
         {
             return currentShape;
         }
        
        /**
         * Requires a shape from startNewShape.
         */
        public Path getPath() 
        {
            
            return currentShape.getPath();
        }
        
        public Rect getBounds() {
            return currentShape.getBoundsRect();
            
        }
        
        /**
         * Enters DRAWING so handles show and touches edit the shape; this is how rectangle and
         * circle shapes leave SELECTING, since a lift only changes state for MANUAL traces.
         */
        public void resumeEditing() {
                this.state=DRAWING;
                this.currentShape.rebuildPath();
        }
        
        
        /**
         * Outside MANUAL mode this is always true. In MANUAL mode: no trace gives false; a trace
         * too small gives whether something was committed before; a large trace gives true only
         * when it was committed and currentShape is large enough.
         */
        public boolean hasPendingChanges() {
            boolean result=true;
            if (this.mode==ShapeMode.MANUAL) 
            {
                if (manualShape==null) 
                {
                    result=false;
                } 
                else 
                {
                    if (!manualShape.isLargeEnough()) 
                    {
                        result=this.manualCommitted;
                    } 
                    else 
                    {
                        if (this.manualCommitted) 
                        {
                            if (!this.currentShape.isLargeEnough()) 
                            {
                                 result=false;
                            }
                        } 
                        else 
                        {
                            result=false;
                        }
                    }
                }
            }
            return result;
        }
        
        public PointF getLastPoint() {
            return lastPointF;
        }
    
        /**
         * True in DRAWING, DRAG_MODE and TRANSLATE_MODE.
         */
        public boolean isEditing() {
            return (this.state!=SELECTING);
        }
    
    /**
     * Top-left handle rotates one step one way and top-right the other; MANUAL mode never rotates
     * here and returns false. activeHandle is set on a press in DRAWING and reset on lift, so this
     * works only between those two events.
     */
    public boolean onHandleClick() {
        boolean result=true;
        
                if ((this.activeHandle==0) && (this.mode!=ShapeMode.MANUAL))
                {
                   currentShape.decrementRotation();
                } 
                else 
                if ((this.activeHandle==2) && (this.mode!=ShapeMode.MANUAL))
                {
                  currentShape.incrementRotation();
                } else {
                    result=false;
                }
        
        return result;
    }
        
        /**
         * Returns true for every event except a move in DRAWING state with no drag under way,
         * which returns false.
         */
        public boolean onTouch(MotionEvent e,float zoom) 
        {

        float fx=e.getX();
        float fy=e.getY();
        
                // Cleared so getLastPoint reports only a point added by this event.
                this.lastPointF=null;
            // fora da seleção, o toque é levado ao sistema sem rotação da forma
            if (this.state!=SELECTING) {
                // Rotating by the shape's rotation about the centre undoes the canvas rotation in
                // draw, so hit tests happen in the shape's unrotated frame.
                transformedPoint = PointRotation.rotatePoint(new Point((currentShape.right + currentShape.left) / 2, (currentShape.bottom + currentShape.top) / 2), new Point((int) fx, (int) fy), Math.toRadians(currentShape.getRotation()));
                fx = transformedPoint.x;
                fy = transformedPoint.y;
            }
        // In MANUAL mode the trace is the target when one exists, otherwise currentShape.
        PathInfo shape=this.currentShape;
        if (this.getMode()==ShapeMode.MANUAL) 
        {
            if (manualShape!=null) 
            {
                shape=manualShape;
            }
        }
        switch (e.getAction()) 
        {
            case MotionEvent.ACTION_DOWN: 
            {
                
                
                // A press while tracing restarts the path at the touch.
                if (state==SELECTING) 
                {
                    this.startPath(fx,fy,shape);
                }
                else
                if (state==DRAWING) 
                {

                        int px=(int) fx;
                        int py=(int) fy;   
                    
                        // Handles take precedence over the shape body.
                        activeHandle=findHandleAt(px,py);
                    
                        if (activeHandle!=-1)
                        {
                              state=DRAG_MODE;
                              dragStartPoint=new Point(px,py);
                        } 
                        else if (shape.contains(fx, fy))
                        {
                            state=TRANSLATE_MODE;
                            dragStartPoint=new Point(px, py);
                        } 
                        else if (shape!=null)
                        {
                            // Outside any handle and the target in MANUAL mode: a press inside the
                            // committed shape moves it, anything else starts a fresh trace and
                            // returns to SELECTING; other modes ignore the press.
                            if (shape.getType()==ShapeMode.MANUAL) 
                            {
                                if ((manualCommitted)&&(currentShape.contains(fx, fy))) 
                                {
                                    state=TRANSLATE_MODE;
                                    dragStartPoint = new Point(px, py);
                                } 
                                else 
                                {
                                    startNewShape();
                                    startPath(fx,fy,manualShape);
                                    lastPointF = new PointF(fx, fy);
                                }
                            }
                        }
                } 
                // Stored raw, not rotated, because moves and resizes measure raw deltas against
                // it.
                lastTouch=new Point((int) e.getX(), (int) e.getY());
                return true;
                
            }    
            case MotionEvent.ACTION_UP: 
            {
                // Only MANUAL mode has a trace here; in other modes lifting while SELECTING keeps
                // that state.
                if (this.state==SELECTING) 
                {

                    if (manualShape!=null) 
                    {
                        // Closes the trace on lift. Only a large enough trace replaces
                        // currentShape; after a smaller one the state moves to DRAWING only if a
                        // trace was committed before, else the next touch traces again.
                        manualShape.getPath().close();  // fecha o polígono
                        manualShape.updateBounds();
                        if (manualShape.isLargeEnough())
                        {
                             state = DRAWING;
                             currentShape = manualShape;
                             this.manualCommitted=true;
                             
                        } 
                        else if (this.manualCommitted)
                        {
                            state=DRAWING;
                        }


                    }
                }
                else
                if (state==DRAG_MODE) 
                {
                            // Ending a handle drag or a move returns to DRAWING.
                            state=DRAWING;
                }
                else
                if (state==TRANSLATE_MODE) 
                {
                    state=DRAWING;
                }
                
                // Resetting both means a later move without a press only records its position, and
                // onHandleClick no longer sees a handle.
                lastTouch=null;
                activeHandle=-1;
                break;
            }
                
            case MotionEvent.ACTION_MOVE: 
            {
                // The first move after lastTouch was cleared only records the position.
                if (lastTouch!=null) 
                {
                    if (state==SELECTING) 
                    {

                        this.updateShape(fx,fy);
                        
                    }
                    else 
                    if (state==DRAG_MODE) 
                    {

                        // Passes both the unrotated point and the raw one; the resize measures the
                        // raw delta against lastTouch.
                        resizeByHandle(fx,fy,e.getX(),e.getY());
                        dragStartPoint.x=(int) fx;
                        dragStartPoint.y=(int) fy;

                    }
                    else
                    if (state==TRANSLATE_MODE) 
                    {
                        double dxdy_x=0;
                        double dxdy_y=0;
                        
                        
                            // When the current trace is too small, the committed shape is the one
                            // moved.
                            PathInfo movingShape=shape;
                            if ((manualShape!=null) && (!manualShape.isLargeEnough())) 
                            {
                                movingShape=currentShape;
                            }
                        
                        
                            // Bounds move by the raw screen delta; for example, a 5 pixel move to
                            // the right adds 5 to left and right.
                            dxdy_x=e.getX()-lastTouch.x;
                            dxdy_y=e.getY()-lastTouch.y;

                            movingShape.left+=dxdy_x;
                            movingShape.right+=dxdy_x;
                            movingShape.top+=dxdy_y;
                            movingShape.bottom+=dxdy_y;
                        
                            // Delta in the unrotated frame, used below to shift the traced points
                            // in MANUAL mode.
                            double fdx=fx-dragStartPoint.x;
                            double fdy=fy-dragStartPoint.y;
                        
                            if (mode==ShapeMode.MANUAL) 
                            {

                                // Only MANUAL shapes have their stored points shifted as well as
                                // their bounds.
                                movingShape.translate((int) fdx, (int) fdy);
                            }
                            movingShape.rebuildPath();
                            dragStartPoint.x=(int) fx;
                            dragStartPoint.y=(int) fy;
                    
                    
                    }
                    else
                    {
                        // A move in DRAWING with no drag under way is reported as not handled.
                        return false;
                    }
                    // Moving lastTouch forward makes each delta relative to the previous event
                    // rather than to the press.
                    lastTouch=new Point((int) e.getX(), (int) e.getY());
                          
                } 
                else 
                {
                    lastTouch=new Point((int) e.getX(), (int) e.getY());
                }

                break;

            }
                
            default: 
            {
                break;
                
            }



        }
        
        return true;
    }
        
    }
