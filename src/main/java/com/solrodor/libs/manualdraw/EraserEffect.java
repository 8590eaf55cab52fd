/*
 * Erases pixels from a layer's bitmap along a touch drag by lowering their alpha in a working int
 * array, and keeps a short list of whole-bitmap snapshots for undo and redo. erase maps each
 * screen touch into unrotated bitmap pixels and erases from the previous point to the new one. The
 * working copy and a first backup are read lazily from the bitmap on first use. actionUp pushes a
 * snapshot only when the gesture made some pixel fully transparent, and reset must run between
 * gestures so the next touch only records a start point.
 */
package com.solrodor.libs.manualdraw;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import br.com.blackmountain.util.filters.NativeFilter;

import java.util.ArrayList;
import java.util.List;

public class EraserEffect
{
    /**
     * Snapshots of the whole bitmap, oldest first; entries at index undoIndex and later are the
     * states redo can reach.
     */
    private List undoActions=new ArrayList();
    /**
     * Count of snapshots up to and including the one currently shown, so the current one sits at
     * undoIndex-1; 0 before any push.
     */
    private int undoIndex=0;
    
  
    /**
     * pixels is the working copy the brush edits and backupPixels the bitmap as first read; both
     * stay null until createBackup runs, and release nulls them again.
     */
    private int[] pixels, backupPixels;
    /**
     * pushUndoState drops the oldest entry once the list holds maxUndoSize+1, so at most 4
     * snapshots are kept, which allows 3 undo steps back from the newest.
     */
    private int maxUndoSize = 3;
    /**
     * Pixels this gesture turned fully transparent; actionUp uses it to decide whether the gesture
     * deserves a snapshot.
     */
    private int affectedPixels=0;
    /**
     * (0,0) means no point yet, so a touch landing on bitmap pixel (0,0) is also taken as a
     * gesture start.
     */
    private Point lastPoint=new Point(0,0);

    // Reseta apenas contadores/medições por gesto
    public void reset() {
        // Snapshots and the working arrays are left as they are.
        lastPoint.x=0;
        lastPoint.y=0;
        affectedPixels = 0;
    }

    public void undo(Bitmap bm) {
        // undoIndex-2 is the snapshot before the current one, so at least two are needed. Example:
        // 3 snapshots and undoIndex 3 restore entry 1 and leave undoIndex 2, after which redo
        // restores entry 2.
        if ((undoIndex-2)>=0) {
            restorePixels(bm,(int[]) undoActions.get(undoIndex-2));
            undoIndex--;
        }

    }
    
    /**
     * Writes a snapshot to the bitmap and into the working copy; a null bitmap or snapshot leaves
     * both unchanged.
     */
    public void restorePixels(Bitmap bm,int[] savedPixels) {
        if (bm==null) {
            return;
        }
        
        if (savedPixels==null) {
            return;
        }
        bm.setPixels(savedPixels, 0,bm.getWidth(), 0,0, bm.getWidth(),bm.getHeight());
        // Keeping pixels in step matters because the next erase writes the whole working array
        // back to the bitmap.
        System.arraycopy(savedPixels,0,pixels,0,pixels.length);
    }

    public void actionUp(GetLayer layer) {
        System.out.println("EraserEffect.actionUp affectedPixels : "+affectedPixels);
        // A tap, or a stroke that only thinned alpha without reaching 0, adds no undo entry.
        if (affectedPixels>0) {
            pushUndoState(layer);
        }
    }
    
    /**
     * sx and sy are screen coordinates; brushSize is the brush radius in bitmap pixels.
     */
    public void erase(GetLayer layer, float sx, float sy, int brushSize)
    {
        PointF pt = toLayerPoint(layer, sx, sy);
        // Divides out the layer scale to get bitmap pixels; for example, layer point (200,100) at
        // scale 2 gives pixel (100,50).
        int x = (int) (pt.x / layer.getState().getScaleX());
        int y = (int) (pt.y / layer.getState().getScaleY());

        // o primeiro toque do gesto apenas registra o ponto inicial
        if ((lastPoint.x==0) && (lastPoint.y==0)) {
            lastPoint.x=x;
            lastPoint.y=y;
           
        } else {
           // Erasing the whole segment from the previous point keeps fast moves from leaving gaps
           // between samples.
           eraseBetween(layer,brushSize,x,y,lastPoint.x,lastPoint.y);
           lastPoint.x=x;
           lastPoint.y=y;
        }
    }

      private void eraseBetween(GetLayer layer,int brushSize, int ax,int ay,int bx,int by) {
        Bitmap bmp = layer.getBitmap();
        int W=bmp.getWidth();
        int H=bmp.getHeight();

        createBackup(layer);

        // The native path's return value is added to affectedPixels; the Java path counts inside
        // eraseBrush instead.
        if (NativeFilter.isAvailable())
        {
           
          affectedPixels += NativeFilter.alphaFill(W,H,pixels,pixels.length,ax,ay,bx,by,brushSize);
        } else
        {
            eraseLine(ax,ay,bx,by,W,H,pixels,pixels.length,brushSize);
        }


        // Writes the full working array back, so the bitmap always ends up equal to pixels after a
        // stroke.
        bmp.setPixels(pixels, 0, W, 0, 0, W,H);
    }

      /**
       * Allocates and fills the arrays only when pixels is null, so backupPixels keeps the bitmap
       * as it was at that first call.
       */
      private void createBackup(GetLayer layer) {
        Bitmap bmp = layer.getBitmap();
        int W = bmp.getWidth();
        int H = bmp.getHeight();

        if (pixels==null)
         {
            pixels=new int[W*H];
            backupPixels=new int[pixels.length];
            bmp.getPixels(pixels, 0, W, 0, 0, W,H);
            System.arraycopy(pixels,0,backupPixels,0,pixels.length);
            System.out.println("EraserEffect.createBackup BACKUP INICIAL CRIADO COM SUCESSO");
         }
      }
    
    
    /**
     * Drops the working arrays and every snapshot, leaving undoActions null.
     */
    public void release() {
        pixels=null;
        backupPixels=null;

        if (undoActions!=null) {
            undoActions.clear();
        }
        undoActions=null;
    }
    
    /**
     * Reads the current bitmap into a new array rather than copying pixels, then appends it as the
     * new current snapshot.
     */
    public void pushUndoState(GetLayer layer) {
        Bitmap bmp = layer.getBitmap();

        createBackup(layer);
        
        if ((backupPixels==null) || (bmp==null)) {
         return;
        }

        int[] bckPixels = new int[backupPixels.length];

        int W=bmp.getWidth();
        int H=bmp.getHeight();
        layer.getBitmap().getPixels(bckPixels, 0, W, 0, 0, W,H);
       
        // A new state after undo discards the states redo could still have reached.
        discardRedoActions();
        
        // With maxUndoSize 3 and 4 entries already stored, the oldest is removed first, so the
        // size stays at 4.
        if (undoActions.size()>=maxUndoSize+1) {
            undoActions.remove(0);
        }

        undoActions.add(bckPixels);
        undoIndex=undoActions.size();
    }
        
    private void discardRedoActions() {
        System.out.println("EraserEffect.apagarRedos undoIndex : "+undoIndex+" : undoActions.size() "+undoActions.size());
        // Example: 4 entries with undoIndex 2 remove indexes 3 and 2, leaving 0 and 1; with
        // undoIndex 0 nothing is removed.
        if ((undoIndex-1)>=0) {
            for(int ix=undoActions.size()-1;ix>=undoIndex;ix--) {
                undoActions.remove(ix);
            }

        }

        
    }
    
    

    /**
     * The entry at undoIndex is the state that follows the current one.
     */
    public void redo(Bitmap bm) {
        System.out.println("EraserEffect.redo undoIndex : "+undoIndex+" undoActions : "+undoActions.size());
        if (undoIndex<undoActions.size()) {
            restorePixels(bm,(int[])undoActions.get(undoIndex));
            undoIndex++;
        }
    }

    /**
     * Restores the first backup, clears history and pushes that state as the only snapshot, so
     * afterwards canUndo and canRedo both return false.
     */
    public void revertToBackup(GetLayer layer) {
        restorePixels(layer.getBitmap(),backupPixels);
        undoActions.clear();
        undoIndex=0;
        pushUndoState(layer);
    }

    public boolean canUndo() {
        // Matches undo's guard: it needs two snapshots.
        return undoIndex>1;
    }
    
    public boolean canRedo() {
        System.out.println("EraserEffect.canRedo undoIndex : "+undoIndex+" ; undoActions.size() : "+undoActions.size());
        return undoIndex<undoActions.size();
    }
    
    /**
     * Moves the screen point into the layer's local frame by subtracting the bounds' top-left,
     * then turns it back by the layer rotation about the bounds' centre; the result is still at
     * display scale.
     */
    private PointF toLayerPoint(GetLayer layer, float sx, float sy) {
        Matrix m = new Matrix();
        
        GetLayerState state=layer.getState();
        Rect rcDst = layer.getBounds();
        // Width and height halves are integers here, so the pivot is truncated for odd sizes.
        m.setRotate(-state.getRotate(), rcDst.width()/2, rcDst.height()/2);
        
        float[] pts = new float[] { sx - rcDst.left, sy - rcDst.top };
        m.mapPoints(pts);
        return new PointF(pts[0], pts[1]);
    }

    // ===== apagador pixel a pixel via Bresenham =====
    private int pixelIndex(int x, int y, int W) 
    { 
        // Row-major index; with W 100, pixel (3,2) gives 203.
        return y * W + x; 
    }
    
    int  getAlpha (int color) {
        // The unsigned shift keeps alpha in 0..255 even though the top bit is the sign bit.
        return (color & 0xff000000) >>> 24;
    }
    
    int  getRed (int color) {
        return (color & 0x00ff0000) >> 16;
    }

    int  getGreen (int color) {
        return (color & 0x0000ff00) >> 8;
    }

    int  getBlue (int color) {
        return color & 0x000000ff;
    }

    /**
     * Masking each channel to 8 bits keeps an out-of-range value from spilling into its
     * neighbours.
     */
    int packArgb(int a, int r, int g, int b) {
        return ((a & 0xFF) << 24)
                | ((r & 0xFF) << 16)
                | ((g & 0xFF) << 8)
                | (b & 0xFF);
    }

    /**
     * Lowers the alpha of every pixel within radius sizeP of (cx,cy) and keeps its colour
     * channels.
     */
    void eraseBrush(
            int W,
            int H,
            int[] px,
            int pxLength,
            int cx,
            int cy,
            int sizeP) 
    {
        // Compared with squared offsets, so no square root is needed.
        double maxRadius = sizeP * sizeP;
        for (int i = -sizeP; i <= sizeP; i++) {
            for (int j = -sizeP; j <= sizeP; j++) {
                double r = i * i + j * j;
                if (r > maxRadius) continue;
                
                int x = cx + i, y = cy + j;
                // Offsets falling outside the bitmap are skipped, clipping the brush at the edges.
                if (x < 0 || x >= W || y < 0 || y >= H) continue;
                
                // intensidade do pincel: máxima no centro, nula perto da borda
                r = Math.max(255 - r * 255 / maxRadius - 200, 0);

                // The amount just computed is 255-200 = 55 at the centre and drops to 0 once
                // r*255/maxRadius passes 55, about 21.6% of sizeP²; with sizeP 10 only pixels
                // within about 4.6 of the centre lose alpha.
                int idx = pixelIndex(x, y, W);
                if (idx<0 || idx>pxLength) continue;

                int pxl = px[idx];
                int red = this.getRed(pxl);
                int green = this.getGreen(pxl);
                int blue = this.getBlue(pxl);

                int alpha=this.getAlpha(pxl);
                double alphaBrush=r;
                // Clamped at 0; a fully opaque pixel at the centre goes from 255 to 200 per dab,
                // and overlapping dabs along a line hit it again.
                int newAlpha = (int) Math.max(alpha-alphaBrush,0);
                pxl=packArgb(newAlpha,red,green,blue);
                px[idx] = pxl;

                // Only pixels reaching 0 in this dab are counted, so a pixel that was already
                // transparent isn't counted twice.
                if (newAlpha == 0) {
                   if  (newAlpha != alpha) {
                       affectedPixels++;
                   }
                }

            }
        }
    }
    
    /**
     * Bresenham walk from (x0,y0) to (x1,y1), stamping a brush dab at every step including both
     * ends. Example: from (0,0) to (3,1) it stamps (0,0), (1,0), (2,1) and (3,1).
     */
    void eraseLine(
            int x0,
            int y0,
            int x1,
            int y1,
            int W,
            int H,
            int[] pixels,
            int pixelsLength,
            int sizeP) 
    {
	int dx = Math.abs(x1 - x0), sx = x0 < x1 ? 1 : -1;
        int dy = Math.abs(y1 - y0), sy = y0 < y1 ? 1 : -1;
        // err starts at half the longer axis, positive when x dominates and negative when y does;
        // each step moves x, y or both depending on its sign against dx and dy.
        int err = (dx > dy ? dx : -dy) / 2, e2;
        while (true) {
            eraseBrush(W, H, pixels, pixelsLength,x0, y0, sizeP);
            if (x0 == x1 && y0 == y1) break;
            e2 = err;
            if (e2 > -dx) { err -= dy; x0 += sx; }
            if (e2 < dy) {  err += dx; y0 += sy; }
        }
    }
}
