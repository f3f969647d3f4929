// Stand-in for Minecraft's Entity, with the attachments Fabric API adds to it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

@SuppressWarnings("unchecked")
public class class_1297 {
    private final String name;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    public class_1297(String name) {
        this.name = name;
    }

    public class_2561 method_5477() {
        return () -> name;
    }

    public <A> A getAttached(AttachmentType<A> type) {
        return (A) attachments.get(type);
    }

    /**
     * Null stays as a map entry; Fabric API removes the attachment instead.
     */
    public <A> A setAttached(AttachmentType<A> type, A value) {
        return (A) attachments.put(type, value);
    }
}
