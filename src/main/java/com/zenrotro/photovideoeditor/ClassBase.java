/*
 * Empty activity base that adds nothing to AppCompatActivity.
 */
package com.zenrotro.photovideoeditor;

import androidx.appcompat.app.AppCompatActivity;

public class ClassBase extends AppCompatActivity
{
}
