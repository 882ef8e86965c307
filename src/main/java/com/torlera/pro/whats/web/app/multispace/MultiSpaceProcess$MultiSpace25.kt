/*
 * Declares a subclass that inherits everything from MultiSpaceActivity and adds nothing.
 */
package com.torlera.pro.whats.web.app.multispace

import com.torlera.pro.whats.web.app.MultiSpaceActivity

class `MultiSpaceProcess$MultiSpace25` : MultiSpaceActivity()
