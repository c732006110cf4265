package com.jalnelia.alrabex.event;

/**
 * 课程已满: the course detail page found the class full; course lists drop this product.
 */
public class CourseFullEvent {
    private final String productId;

    public CourseFullEvent(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
