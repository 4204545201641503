/*
 * Product-specific entry activity inheriting all behaviour from the shared gui MainActivity.
 */
package com.me.xapp.product.xface;

public class MainActivity extends com.me.xapp.gui.MainActivity
{
   
}
