/*
 * Shape kinds for TransformTool; MANUAL shapes are traced freehand by touch.
 */
package com.solrodor.libs.manualdraw;

public enum ShapeMode 
{
    RETANGULAR,CIRCLE,MANUAL;

        
}
