-- The bundled quiz questions: sqlite3 MarQuiz < MarQuiz.sql (from src/main/assets/database, after removing MarQuiz)
CREATE TABLE Question (Id INTEGER PRIMARY KEY AUTOINCREMENT, ques_id TEXT UNIQUE, cat_id TEXT, question TEXT, ans_a TEXT, ans_b TEXT, ans_c TEXT, ans_d TEXT);
INSERT INTO Question (ques_id, cat_id, question, ans_a, ans_b, ans_c, ans_d) VALUES
 ('1', '1', 'apple', 'सफरचंद', 'पाणी', 'घर', 'नदी'),
 ('2', '1', 'water', 'पाणी', 'झाड', 'सूर्य', 'शाळा'),
 ('3', '1', 'house', 'घर', 'चंद्र', 'हात', 'पक्षी'),
 ('4', '2', 'सूर्य', 'sun', 'moon', 'tree', 'river'),
 ('5', '2', 'पुस्तक', 'book', 'bird', 'road', 'king');
