/*
 * Splits a string into display rows by pixel width and by a separator string, then shows them one
 * page at a time on a Canvas. The constructor builds the row array and page count once. SetPoint
 * moves the current page, and DrawText draws that page and refreshes pageNum as "current/total".
 */
package com.minenia;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

public class StringTools {
	Paint paint;
	private int row_total=0;
	private int page=0;
	private int point=0;
	String separating="@";    
	private String str[];
	public String pageNum="";
	
	/**
	 * Splits text into rows no wider than rowWidth, breaking also at separator, and pages them
	 * rowsPerPage at a time; rowsPerPage must be above zero. Example: 7 rows with 3 per page give 3
	 * pages.
	 */
	public StringTools(String text, Paint paint,int rowWidth, int rowsPerPage, String separator) {
		separating=separator;
		row_total=rowsPerPage;
		this.paint=paint;
		System.out.println("row_total = "+row_total+"rowWidth = "+rowWidth);
		str = getOtherSubsection(text,rowWidth);
		
		if (str.length % row_total == 0) {
			page = str.length / row_total;
		} else {       
			page = str.length / row_total + 1;
		}
	}
	
	private int getRowTotal () {
		return row_total;
	}
	
	private int getPage() {
		return page;
	}
	
	/**
	 * 0 steps back a page, stopping at the first. 1 steps forward, stopping at the last. Any other
	 * value does nothing.
	 */
	public void SetPoint(int addNum) {
		switch (addNum) {
		case 0:
			if (point!=0) {
				point--;
			}			
			break;
		case 1:
			if (point!=getPage()-1) {
				point++;
			}else{
				point = getPage()-1;
			}	
			break;
		default:
			break;
		}
	}
	
	/**
	 * Rows are drawn textSize+3 pixels apart, and rows past the array end are skipped. With 7
	 * rows, 3 per page and point 2, only row 6 is drawn and pageNum becomes "3/3".
	 */
	public void DrawText(Canvas g, int x, int y, int color) {
		
		for (int i = 0; i < getRowTotal(); i++) {
			if (point * getRowTotal() + i <= str.length - 1) {
				paint.setColor(color);
				g.drawText(str[point*getRowTotal()+i], x, y+i*(paint.getTextSize()+3), paint);
			}
		}
		
		int mm = 0;
		if (str.length % getRowTotal() == 0) {
			mm = str.length / getRowTotal();
		} else {       
			mm = str.length / getRowTotal() + 1;
		}
		pageNum = (point+1)+"/"+mm;
	}
	
	  
	private String[] getOtherSubsection(String strSource, int width) {
		Vector tempVector = new Vector();  //临时的字符串存储结构 Vector
		String str=strSource;              //源数据               
		
		int LastLength = 1;
		
		try{
			while (!str.equals("")) {
				//分隔符位置
				int len = str.indexOf(separating);
				
				// A separator whose preceding text is already at least width wide is ignored, so
				// that row is broken by width instead.
				if (len > 0) {
					if(paint.measureText(str.substring(0,len))>=width){
						len=-1;
					}
				}
				
				if (len == -1) {
					
					if (paint.measureText(str)<=width) {
						len=str.length();
					}else {
						// The previous row's length is the starting guess. z is +1 if that prefix
						// fits and -1 if it is too wide, and i walks that way until the prefix
						// fits but one more character would not.
						int i = Math.min(LastLength, str.length()-1);	
						int z = 1;		
						if (paint.measureText(str.substring(0, i)) > width) z *= -1;
						if(i<str.length()){
							while(!(paint.measureText(str.substring(0, i)) <= width && paint.measureText(str.substring(0, i + 1)) > width)){		
								i += z;
								if (i == str.length()) break;
							}
						}
						len=i;
					}
				}
				LastLength = len;
				String tempStr = str.substring(0, len);   ////临时字符 获取记录数据str里面的包含分隔符之前的数据

				tempVector.addElement(tempStr);    //字符串保存到临时元素
				
				if (len == str.length()) {
					str = "";
				} else {
					str = str.substring(len);
					// The separator at the break point is dropped so it never starts the next row.
					if (str.substring(0, 1).equals(separating)) {
						str = str.substring(1);
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		String[] temp = new String[tempVector.size()];   //Vector的大小
		tempVector.copyInto(temp);               //把 tempVector 里面的字符串复制到数组 temp
		return temp;
	}
	
	

}
