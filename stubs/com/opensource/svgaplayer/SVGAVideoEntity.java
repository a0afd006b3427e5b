// Stand-in for SVGAPlayer's SVGAVideoEntity (com.github.yyued:SVGAPlayer-Android, not served): a type only
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
