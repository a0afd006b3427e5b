// Stand-in for SVGAPlayer's SVGADrawable (com.github.yyued:SVGAPlayer-Android, not served): a type only
package com.opensource.svgaplayer;

public class SVGADrawable {
}
