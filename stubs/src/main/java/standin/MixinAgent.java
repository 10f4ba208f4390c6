// Stand-in of the host (README).
package standin;

import java.lang.classfile.*;
import java.lang.classfile.attribute.*;
import java.lang.constant.*;
import java.lang.instrument.*;
import java.security.*;
import java.util.*;

/**
 * The stand-in of the loader's mixin step, as a Java agent: in a class annotated {@code @Mixin(Target.class)},
 * each static method annotated {@code @Invoker("name")} is rewritten, at class load, into a call of the static
 * {@code Target.name} with the same descriptor.
 */
public final class MixinAgent implements ClassFileTransformer {
	private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
	private static final String INVOKER = "Lorg/spongepowered/asm/mixin/gen/Invoker;";

	public static void premain(String arguments, Instrumentation instrumentation) {
		instrumentation.addTransformer(new MixinAgent());
	}

	@Override
	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		if (name == null || name.startsWith("java/") || name.startsWith("jdk/") || name.startsWith("sun/")) return null;
		ClassFile classFile = ClassFile.of();
		ClassModel model = classFile.parse(bytes);
		if (!(value(model.findAttribute(Attributes.runtimeInvisibleAnnotations()), MIXIN) instanceof AnnotationValue.OfArray targets)) return null;
		// Only the first listed target is used; Mixin applies the class to every listed target.
		ClassDesc target = ((AnnotationValue.OfClass) targets.values().getFirst()).classSymbol();
		return classFile.transformClass(model, (builder, element) -> {
			// An @Invoker without a value is left unchanged here, unlike Mixin, which derives the
			// target name from the method name.
			if (!(element instanceof MethodModel method)
					|| !(value(method.findAttribute(Attributes.runtimeInvisibleAnnotations()), INVOKER) instanceof AnnotationValue.OfString invoked)) {
				builder.with(element);
				return;
			}
			MethodTypeDesc descriptor = method.methodTypeSymbol();
			builder.transformMethod(method, (methodBuilder, part) -> {
				if (!(part instanceof CodeModel)) {
					methodBuilder.with(part);
					return;
				}
				methodBuilder.withCode(code -> {
					int slot = 0;
					for (ClassDesc parameter : descriptor.parameterList()) {
						TypeKind kind = TypeKind.from(parameter);
						code.loadLocal(kind, slot);
						slot += kind.slotSize();
					}
					code.invokestatic(target, invoked.stringValue(), descriptor);
					code.return_(TypeKind.from(descriptor.returnType()));
				});
			});
		});
	}

	private static AnnotationValue value(Optional<RuntimeInvisibleAnnotationsAttribute> attribute, String type) {
		return attribute.stream().flatMap(annotations -> annotations.annotations().stream())
				.filter(annotation -> annotation.className().equalsString(type))
				.flatMap(annotation -> annotation.elements().stream())
				.filter(element -> element.name().equalsString("value"))
				.map(AnnotationElement::value).findFirst().orElse(null);
	}
}
