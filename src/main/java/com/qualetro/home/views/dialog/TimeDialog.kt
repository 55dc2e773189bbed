/*
 * Declares an empty TimeDialog class with no members or behaviour.
 */
package com.qualetro.home.views.dialog

class TimeDialog
