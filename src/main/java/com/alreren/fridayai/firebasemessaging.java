package com.alreren.fridayai;

// Declared by the other modules as a field; nothing calls into it.
public class firebasemessaging {
}
