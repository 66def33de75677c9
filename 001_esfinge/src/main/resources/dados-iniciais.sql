-- Dados iniciais do banco novo. BancoDados.iniciar() executa este arquivo uma vez, logo depois de
-- criar as tabelas a partir dos mapeamentos; a seguir grava a competência liberada da unidade
-- gestora da configuração (competencia.inicial de esfinge.properties).
--
-- Convenção do arquivo:
--   * um comando por vez, terminado por ';' no FIM DA LINHA (um comando pode ocupar várias linhas);
--   * linhas que começam por '--' são comentários; não use ';' no fim de uma linha de comentário
--     nem dentro de um texto no fim de uma linha;
--   * nomes de tabela e coluna como nos mapeamentos (tabela = nome simples da classe, chave
--     'identificador', chave estrangeira 'identificador' + classe referenciada);
--   * os dados de cada parte ficam entre as linhas '-- [parte] início' e '-- [parte] fim';
--   * as mensagens por código ficam no fim do arquivo, em ordem de código.
--
-- Mensagens por código: tabela ValidacaoMensagem, colunas
--   identificador  (gerado pelo banco: não informe)
--   codigo         código da mensagem (o código da exceção ou do RetornoOK)
--   mensagem       texto mostrado; {0}, {1}... recebem os parâmetros da exceção
--   acao           ação sugerida ao usuário ('' quando não há)
-- Uma linha por código, assim:
--   INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1303, 'Texto.', 'Ação.');
-- Um código sem linha aparece na tela como !codigo!.

-- [entidades] início

-- Esferas de governo: 1 = estadual, 2 = municipal (o identificador é o próprio código).
INSERT INTO TipoEsfera (identificador, tipoEsfera, descricao) VALUES (1, 1, 'Estadual');
INSERT INTO TipoEsfera (identificador, tipoEsfera, descricao) VALUES (2, 2, 'Municipal');

-- Tipo da unidade gestora do programa (o identificador é o próprio código).
INSERT INTO TipoUnidade (identificador, codigoTipoUnidade, descricaoTipoUnidade, indicativoRepresentantePoderOrgao) VALUES (1, 1, 'Prefeitura Municipal', TRUE);

-- Ente e unidade gestora (identificador 1, a de unidadeGestora.identificador).
INSERT INTO Ente (identificador, nomeEnte, identificadorTipoEsfera) VALUES (1, 'Município de Exemplo', 2);
INSERT INTO UnidadeGestora (identificador, codigoUnidade, nomeUnidade, siglaUnidade, identificadorTipoUnidade, identificadorEnte) VALUES (1, 1, 'Prefeitura Municipal de Exemplo', 'PMEX', 1, 1);

-- Tabela de competências (aaaaBB, BB = bimestre 01..06), de 2005 a 2015.
INSERT INTO Competencia (numeroCompetencia) VALUES (200501);
INSERT INTO Competencia (numeroCompetencia) VALUES (200502);
INSERT INTO Competencia (numeroCompetencia) VALUES (200503);
INSERT INTO Competencia (numeroCompetencia) VALUES (200504);
INSERT INTO Competencia (numeroCompetencia) VALUES (200505);
INSERT INTO Competencia (numeroCompetencia) VALUES (200506);
INSERT INTO Competencia (numeroCompetencia) VALUES (200601);
INSERT INTO Competencia (numeroCompetencia) VALUES (200602);
INSERT INTO Competencia (numeroCompetencia) VALUES (200603);
INSERT INTO Competencia (numeroCompetencia) VALUES (200604);
INSERT INTO Competencia (numeroCompetencia) VALUES (200605);
INSERT INTO Competencia (numeroCompetencia) VALUES (200606);
INSERT INTO Competencia (numeroCompetencia) VALUES (200701);
INSERT INTO Competencia (numeroCompetencia) VALUES (200702);
INSERT INTO Competencia (numeroCompetencia) VALUES (200703);
INSERT INTO Competencia (numeroCompetencia) VALUES (200704);
INSERT INTO Competencia (numeroCompetencia) VALUES (200705);
INSERT INTO Competencia (numeroCompetencia) VALUES (200706);
INSERT INTO Competencia (numeroCompetencia) VALUES (200801);
INSERT INTO Competencia (numeroCompetencia) VALUES (200802);
INSERT INTO Competencia (numeroCompetencia) VALUES (200803);
INSERT INTO Competencia (numeroCompetencia) VALUES (200804);
INSERT INTO Competencia (numeroCompetencia) VALUES (200805);
INSERT INTO Competencia (numeroCompetencia) VALUES (200806);
INSERT INTO Competencia (numeroCompetencia) VALUES (200901);
INSERT INTO Competencia (numeroCompetencia) VALUES (200902);
INSERT INTO Competencia (numeroCompetencia) VALUES (200903);
INSERT INTO Competencia (numeroCompetencia) VALUES (200904);
INSERT INTO Competencia (numeroCompetencia) VALUES (200905);
INSERT INTO Competencia (numeroCompetencia) VALUES (200906);
INSERT INTO Competencia (numeroCompetencia) VALUES (201001);
INSERT INTO Competencia (numeroCompetencia) VALUES (201002);
INSERT INTO Competencia (numeroCompetencia) VALUES (201003);
INSERT INTO Competencia (numeroCompetencia) VALUES (201004);
INSERT INTO Competencia (numeroCompetencia) VALUES (201005);
INSERT INTO Competencia (numeroCompetencia) VALUES (201006);
INSERT INTO Competencia (numeroCompetencia) VALUES (201101);
INSERT INTO Competencia (numeroCompetencia) VALUES (201102);
INSERT INTO Competencia (numeroCompetencia) VALUES (201103);
INSERT INTO Competencia (numeroCompetencia) VALUES (201104);
INSERT INTO Competencia (numeroCompetencia) VALUES (201105);
INSERT INTO Competencia (numeroCompetencia) VALUES (201106);
INSERT INTO Competencia (numeroCompetencia) VALUES (201201);
INSERT INTO Competencia (numeroCompetencia) VALUES (201202);
INSERT INTO Competencia (numeroCompetencia) VALUES (201203);
INSERT INTO Competencia (numeroCompetencia) VALUES (201204);
INSERT INTO Competencia (numeroCompetencia) VALUES (201205);
INSERT INTO Competencia (numeroCompetencia) VALUES (201206);
INSERT INTO Competencia (numeroCompetencia) VALUES (201301);
INSERT INTO Competencia (numeroCompetencia) VALUES (201302);
INSERT INTO Competencia (numeroCompetencia) VALUES (201303);
INSERT INTO Competencia (numeroCompetencia) VALUES (201304);
INSERT INTO Competencia (numeroCompetencia) VALUES (201305);
INSERT INTO Competencia (numeroCompetencia) VALUES (201306);
INSERT INTO Competencia (numeroCompetencia) VALUES (201401);
INSERT INTO Competencia (numeroCompetencia) VALUES (201402);
INSERT INTO Competencia (numeroCompetencia) VALUES (201403);
INSERT INTO Competencia (numeroCompetencia) VALUES (201404);
INSERT INTO Competencia (numeroCompetencia) VALUES (201405);
INSERT INTO Competencia (numeroCompetencia) VALUES (201406);
INSERT INTO Competencia (numeroCompetencia) VALUES (201501);
INSERT INTO Competencia (numeroCompetencia) VALUES (201502);
INSERT INTO Competencia (numeroCompetencia) VALUES (201503);
INSERT INTO Competencia (numeroCompetencia) VALUES (201504);
INSERT INTO Competencia (numeroCompetencia) VALUES (201505);
INSERT INTO Competencia (numeroCompetencia) VALUES (201506);

-- Mensagens do núcleo (gerentes, objetos de negócio, DAOs) e da competência.

-- [entidades] fim

-- [atoPessoal] início
-- Mensagens dos atos de pessoal (cargos, vencimentos, quadro de vagas, concursos, servidores e atos).
-- [atoPessoal] fim

-- [relatorios] início
-- Códigos de RelatorioBO (6900 a 6903) e do relatório gerado (6904, o RetornoOKRelatorio dos geradores).
-- [relatorios] fim

-- [kernel] início
-- [kernel] fim

-- [tabelas básicas] início
-- Linhas das tabelas básicas (common.tabelabasico): o identificador é o próprio código, menos nos
-- detalhamentos (uma linha por tipo de esfera: 1 = estadual, 2 = municipal). Datas de ativação e de
-- desativação nulas = valem em qualquer competência.

-- CategoriaEconomicaDespesa (o balancete razão do plano único pede as duas datas)
INSERT INTO CategoriaEconomicaDespesa (identificador, codigoCategoriaEconomicaDespesa, descricaoCategoriaEconomicaDespesa, dataAtivacao, dataDesativacao) VALUES (3, 3, 'Despesas Correntes', '2000-01-01', '2099-12-31');
INSERT INTO CategoriaEconomicaDespesa (identificador, codigoCategoriaEconomicaDespesa, descricaoCategoriaEconomicaDespesa, dataAtivacao, dataDesativacao) VALUES (4, 4, 'Despesas de Capital', '2000-01-01', '2099-12-31');
INSERT INTO CategoriaEconomicaDespesa (identificador, codigoCategoriaEconomicaDespesa, descricaoCategoriaEconomicaDespesa, dataAtivacao, dataDesativacao) VALUES (9, 9, 'Reserva de Contingência', '2000-01-01', '2099-12-31');

-- CausaInvalidez
INSERT INTO CausaInvalidez (identificador, codigoCausaInvalidez, descricaoCausaInvalidez) VALUES (1, 1, 'Acidente em Serviço');
INSERT INTO CausaInvalidez (identificador, codigoCausaInvalidez, descricaoCausaInvalidez) VALUES (2, 2, 'Moléstia Profissional');
INSERT INTO CausaInvalidez (identificador, codigoCausaInvalidez, descricaoCausaInvalidez) VALUES (3, 3, 'Doença Grave, Contagiosa ou Incurável');
INSERT INTO CausaInvalidez (identificador, codigoCausaInvalidez, descricaoCausaInvalidez) VALUES (4, 4, 'Outras Causas');

-- ElementoDespesa (o balancete razão do plano único pede as duas datas)
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (1, 1, 'Aposentadorias e Reformas', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (3, 3, 'Pensões', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (4, 4, 'Contratação por Tempo Determinado', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (11, 11, 'Vencimentos e Vantagens Fixas - Pessoal Civil', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (13, 13, 'Obrigações Patronais', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (14, 14, 'Diárias - Civil', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (30, 30, 'Material de Consumo', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (32, 32, 'Material de Distribuição Gratuita', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (35, 35, 'Serviços de Consultoria', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (36, 36, 'Outros Serviços de Terceiros - Pessoa Física', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (39, 39, 'Outros Serviços de Terceiros - Pessoa Jurídica', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (41, 41, 'Contribuições', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (43, 43, 'Subvenções Sociais', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (47, 47, 'Obrigações Tributárias e Contributivas', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (51, 51, 'Obras e Instalações', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (52, 52, 'Equipamentos e Material Permanente', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (91, 91, 'Sentenças Judiciais', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (92, 92, 'Despesas de Exercícios Anteriores', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (93, 93, 'Indenizações e Restituições', '2000-01-01', '2099-12-31');
INSERT INTO ElementoDespesa (identificador, codigoElementoDespesa, descricaoElementoDespesa, dataAtivacao, dataDesativacao) VALUES (99, 99, 'A Classificar', '2000-01-01', '2099-12-31');

-- EspecificacaoFonteRecurso
INSERT INTO EspecificacaoFonteRecurso (identificador, codigoEspecificacaoFonteRecurso, descricaoEspecificacaoFonteRecurso) VALUES (0, 0, 'Recursos Ordinários');
INSERT INTO EspecificacaoFonteRecurso (identificador, codigoEspecificacaoFonteRecurso, descricaoEspecificacaoFonteRecurso) VALUES (1, 1, 'Receitas de Impostos e de Transferência de Impostos - Educação');
INSERT INTO EspecificacaoFonteRecurso (identificador, codigoEspecificacaoFonteRecurso, descricaoEspecificacaoFonteRecurso) VALUES (2, 2, 'Receitas de Impostos e de Transferência de Impostos - Saúde');
INSERT INTO EspecificacaoFonteRecurso (identificador, codigoEspecificacaoFonteRecurso, descricaoEspecificacaoFonteRecurso) VALUES (3, 3, 'Contribuição para o Regime Próprio de Previdência Social');
INSERT INTO EspecificacaoFonteRecurso (identificador, codigoEspecificacaoFonteRecurso, descricaoEspecificacaoFonteRecurso) VALUES (18, 18, 'Transferências do FUNDEB - Remuneração do Magistério');
INSERT INTO EspecificacaoFonteRecurso (identificador, codigoEspecificacaoFonteRecurso, descricaoEspecificacaoFonteRecurso) VALUES (19, 19, 'Transferências do FUNDEB - Outras Despesas');
INSERT INTO EspecificacaoFonteRecurso (identificador, codigoEspecificacaoFonteRecurso, descricaoEspecificacaoFonteRecurso) VALUES (23, 23, 'Transferências do SUS');
INSERT INTO EspecificacaoFonteRecurso (identificador, codigoEspecificacaoFonteRecurso, descricaoEspecificacaoFonteRecurso) VALUES (24, 24, 'Transferências de Convênios - Educação');
INSERT INTO EspecificacaoFonteRecurso (identificador, codigoEspecificacaoFonteRecurso, descricaoEspecificacaoFonteRecurso) VALUES (25, 25, 'Transferências de Convênios - Saúde');
INSERT INTO EspecificacaoFonteRecurso (identificador, codigoEspecificacaoFonteRecurso, descricaoEspecificacaoFonteRecurso) VALUES (88, 88, 'Outros Recursos Vinculados');

-- EspecificacaoReceita
INSERT INTO EspecificacaoReceita (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (11120200, 11120200, 'Imposto sobre a Propriedade Predial e Territorial Urbana');
INSERT INTO EspecificacaoReceita (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (11120431, 11120431, 'Imposto de Renda Retido nas Fontes sobre os Rendimentos do Trabalho');
INSERT INTO EspecificacaoReceita (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (11120800, 11120800, 'Imposto sobre Transmissão Inter Vivos de Bens Imóveis');
INSERT INTO EspecificacaoReceita (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (11130500, 11130500, 'Imposto sobre Serviços de Qualquer Natureza');
INSERT INTO EspecificacaoReceita (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (11210000, 11210000, 'Taxas pelo Exercício do Poder de Polícia');
INSERT INTO EspecificacaoReceita (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (13250000, 13250000, 'Remuneração de Depósitos Bancários');
INSERT INTO EspecificacaoReceita (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (17210102, 17210102, 'Cota-Parte do Fundo de Participação dos Municípios');
INSERT INTO EspecificacaoReceita (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (17213600, 17213600, 'Transferência Financeira do ICMS - Desoneração - LC 87/96');
INSERT INTO EspecificacaoReceita (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (17220101, 17220101, 'Cota-Parte do ICMS');
INSERT INTO EspecificacaoReceita (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (17220102, 17220102, 'Cota-Parte do IPVA');
INSERT INTO EspecificacaoReceita (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (17240000, 17240000, 'Transferências de Recursos do FUNDEB');
INSERT INTO EspecificacaoReceita (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (19110000, 19110000, 'Multas e Juros de Mora dos Tributos');

-- EstadoCivil
INSERT INTO EstadoCivil (identificador, codigoEstadoCivil, descricaoEstadoCivil) VALUES (1, 1, 'Solteiro(a)');
INSERT INTO EstadoCivil (identificador, codigoEstadoCivil, descricaoEstadoCivil) VALUES (2, 2, 'Casado(a)');
INSERT INTO EstadoCivil (identificador, codigoEstadoCivil, descricaoEstadoCivil) VALUES (3, 3, 'Viúvo(a)');
INSERT INTO EstadoCivil (identificador, codigoEstadoCivil, descricaoEstadoCivil) VALUES (4, 4, 'Separado(a) judicialmente');
INSERT INTO EstadoCivil (identificador, codigoEstadoCivil, descricaoEstadoCivil) VALUES (5, 5, 'Divorciado(a)');
INSERT INTO EstadoCivil (identificador, codigoEstadoCivil, descricaoEstadoCivil) VALUES (6, 6, 'União estável');
INSERT INTO EstadoCivil (identificador, codigoEstadoCivil, descricaoEstadoCivil) VALUES (9, 9, 'Outros');

-- Funcao
INSERT INTO Funcao (identificador, codigoFuncao, descricaoFuncao) VALUES (1, 1, 'Legislativa');
INSERT INTO Funcao (identificador, codigoFuncao, descricaoFuncao) VALUES (2, 2, 'Judiciária');
INSERT INTO Funcao (identificador, codigoFuncao, descricaoFuncao) VALUES (4, 4, 'Administração');
INSERT INTO Funcao (identificador, codigoFuncao, descricaoFuncao) VALUES (6, 6, 'Segurança Pública');
INSERT INTO Funcao (identificador, codigoFuncao, descricaoFuncao) VALUES (8, 8, 'Assistência Social');
INSERT INTO Funcao (identificador, codigoFuncao, descricaoFuncao) VALUES (9, 9, 'Previdência Social');
INSERT INTO Funcao (identificador, codigoFuncao, descricaoFuncao) VALUES (10, 10, 'Saúde');
INSERT INTO Funcao (identificador, codigoFuncao, descricaoFuncao) VALUES (12, 12, 'Educação');
INSERT INTO Funcao (identificador, codigoFuncao, descricaoFuncao) VALUES (13, 13, 'Cultura');
INSERT INTO Funcao (identificador, codigoFuncao, descricaoFuncao) VALUES (15, 15, 'Urbanismo');
INSERT INTO Funcao (identificador, codigoFuncao, descricaoFuncao) VALUES (17, 17, 'Saneamento');
INSERT INTO Funcao (identificador, codigoFuncao, descricaoFuncao) VALUES (18, 18, 'Gestão Ambiental');
INSERT INTO Funcao (identificador, codigoFuncao, descricaoFuncao) VALUES (20, 20, 'Agricultura');
INSERT INTO Funcao (identificador, codigoFuncao, descricaoFuncao) VALUES (26, 26, 'Transporte');
INSERT INTO Funcao (identificador, codigoFuncao, descricaoFuncao) VALUES (27, 27, 'Desporto e Lazer');
INSERT INTO Funcao (identificador, codigoFuncao, descricaoFuncao) VALUES (28, 28, 'Encargos Especiais');
INSERT INTO Funcao (identificador, codigoFuncao, descricaoFuncao) VALUES (99, 99, 'Reserva de Contingência');

-- GrupoFontesRecursos
INSERT INTO GrupoFontesRecursos (identificador, codigoGrupoFontesRecursos, descricaoGrupoFontesRecursos) VALUES (1, 1, 'Recursos do Tesouro - Exercício Corrente');
INSERT INTO GrupoFontesRecursos (identificador, codigoGrupoFontesRecursos, descricaoGrupoFontesRecursos) VALUES (2, 2, 'Recursos de Outras Fontes - Exercício Corrente');
INSERT INTO GrupoFontesRecursos (identificador, codigoGrupoFontesRecursos, descricaoGrupoFontesRecursos) VALUES (3, 3, 'Recursos do Tesouro - Exercícios Anteriores');
INSERT INTO GrupoFontesRecursos (identificador, codigoGrupoFontesRecursos, descricaoGrupoFontesRecursos) VALUES (6, 6, 'Recursos de Outras Fontes - Exercícios Anteriores');
INSERT INTO GrupoFontesRecursos (identificador, codigoGrupoFontesRecursos, descricaoGrupoFontesRecursos) VALUES (9, 9, 'Recursos Condicionados');

-- GrupoNaturezaDespesa (o balancete razão do plano único pede as duas datas)
INSERT INTO GrupoNaturezaDespesa (identificador, codigoGrupoNaturezaDespesa, descricaoGrupoNaturezaDespesa, dataAtivacao, dataDesativacao) VALUES (1, 1, 'Pessoal e Encargos Sociais', '2000-01-01', '2099-12-31');
INSERT INTO GrupoNaturezaDespesa (identificador, codigoGrupoNaturezaDespesa, descricaoGrupoNaturezaDespesa, dataAtivacao, dataDesativacao) VALUES (2, 2, 'Juros e Encargos da Dívida', '2000-01-01', '2099-12-31');
INSERT INTO GrupoNaturezaDespesa (identificador, codigoGrupoNaturezaDespesa, descricaoGrupoNaturezaDespesa, dataAtivacao, dataDesativacao) VALUES (3, 3, 'Outras Despesas Correntes', '2000-01-01', '2099-12-31');
INSERT INTO GrupoNaturezaDespesa (identificador, codigoGrupoNaturezaDespesa, descricaoGrupoNaturezaDespesa, dataAtivacao, dataDesativacao) VALUES (4, 4, 'Investimentos', '2000-01-01', '2099-12-31');
INSERT INTO GrupoNaturezaDespesa (identificador, codigoGrupoNaturezaDespesa, descricaoGrupoNaturezaDespesa, dataAtivacao, dataDesativacao) VALUES (5, 5, 'Inversões Financeiras', '2000-01-01', '2099-12-31');
INSERT INTO GrupoNaturezaDespesa (identificador, codigoGrupoNaturezaDespesa, descricaoGrupoNaturezaDespesa, dataAtivacao, dataDesativacao) VALUES (6, 6, 'Amortização da Dívida', '2000-01-01', '2099-12-31');
INSERT INTO GrupoNaturezaDespesa (identificador, codigoGrupoNaturezaDespesa, descricaoGrupoNaturezaDespesa, dataAtivacao, dataDesativacao) VALUES (9, 9, 'Reserva de Contingência', '2000-01-01', '2099-12-31');

-- IndicadorUso
INSERT INTO IndicadorUso (identificador, codigoIndicadorUso, descricaoIndicadorUso) VALUES (6, 0, 'Recursos não destinados à contrapartida');
INSERT INTO IndicadorUso (identificador, codigoIndicadorUso, descricaoIndicadorUso) VALUES (1, 1, 'Contrapartida - Empréstimos do BIRD');
INSERT INTO IndicadorUso (identificador, codigoIndicadorUso, descricaoIndicadorUso) VALUES (2, 2, 'Contrapartida - Empréstimos do BID');
INSERT INTO IndicadorUso (identificador, codigoIndicadorUso, descricaoIndicadorUso) VALUES (3, 3, 'Contrapartida - Empréstimos com Enfoque Setorial Amplo');
INSERT INTO IndicadorUso (identificador, codigoIndicadorUso, descricaoIndicadorUso) VALUES (4, 4, 'Contrapartida - Outros Empréstimos');
INSERT INTO IndicadorUso (identificador, codigoIndicadorUso, descricaoIndicadorUso) VALUES (5, 5, 'Contrapartida - Doações');

-- ModalidadeAplicacao (o balancete razão do plano único pede as duas datas)
INSERT INTO ModalidadeAplicacao (identificador, codigoModalidadeAplicacao, descricaoModalidadeAplicacao, dataAtivacao, dataDesativacao) VALUES (20, 20, 'Transferências à União', '2000-01-01', '2099-12-31');
INSERT INTO ModalidadeAplicacao (identificador, codigoModalidadeAplicacao, descricaoModalidadeAplicacao, dataAtivacao, dataDesativacao) VALUES (30, 30, 'Transferências a Estados e ao Distrito Federal', '2000-01-01', '2099-12-31');
INSERT INTO ModalidadeAplicacao (identificador, codigoModalidadeAplicacao, descricaoModalidadeAplicacao, dataAtivacao, dataDesativacao) VALUES (40, 40, 'Transferências a Municípios', '2000-01-01', '2099-12-31');
INSERT INTO ModalidadeAplicacao (identificador, codigoModalidadeAplicacao, descricaoModalidadeAplicacao, dataAtivacao, dataDesativacao) VALUES (50, 50, 'Transferências a Instituições Privadas sem Fins Lucrativos', '2000-01-01', '2099-12-31');
INSERT INTO ModalidadeAplicacao (identificador, codigoModalidadeAplicacao, descricaoModalidadeAplicacao, dataAtivacao, dataDesativacao) VALUES (60, 60, 'Transferências a Instituições Privadas com Fins Lucrativos', '2000-01-01', '2099-12-31');
INSERT INTO ModalidadeAplicacao (identificador, codigoModalidadeAplicacao, descricaoModalidadeAplicacao, dataAtivacao, dataDesativacao) VALUES (70, 70, 'Transferências a Instituições Multigovernamentais', '2000-01-01', '2099-12-31');
INSERT INTO ModalidadeAplicacao (identificador, codigoModalidadeAplicacao, descricaoModalidadeAplicacao, dataAtivacao, dataDesativacao) VALUES (71, 71, 'Transferências a Consórcios Públicos', '2000-01-01', '2099-12-31');
INSERT INTO ModalidadeAplicacao (identificador, codigoModalidadeAplicacao, descricaoModalidadeAplicacao, dataAtivacao, dataDesativacao) VALUES (80, 80, 'Transferências ao Exterior', '2000-01-01', '2099-12-31');
INSERT INTO ModalidadeAplicacao (identificador, codigoModalidadeAplicacao, descricaoModalidadeAplicacao, dataAtivacao, dataDesativacao) VALUES (90, 90, 'Aplicações Diretas', '2000-01-01', '2099-12-31');
INSERT INTO ModalidadeAplicacao (identificador, codigoModalidadeAplicacao, descricaoModalidadeAplicacao, dataAtivacao, dataDesativacao) VALUES (91, 91, 'Aplicação Direta Decorrente de Operação entre Órgãos, Fundos e Entidades Integrantes dos Orçamentos Fiscal e da Seguridade Social', '2000-01-01', '2099-12-31');
INSERT INTO ModalidadeAplicacao (identificador, codigoModalidadeAplicacao, descricaoModalidadeAplicacao, dataAtivacao, dataDesativacao) VALUES (99, 99, 'A Definir', '2000-01-01', '2099-12-31');

-- ModalidadeLicitacao
INSERT INTO ModalidadeLicitacao (identificador, codigoModalidadeLicitacao, descricaoModalidadeLicitacao) VALUES (1, 1, 'Convite');
INSERT INTO ModalidadeLicitacao (identificador, codigoModalidadeLicitacao, descricaoModalidadeLicitacao) VALUES (2, 2, 'Tomada de Preços');
INSERT INTO ModalidadeLicitacao (identificador, codigoModalidadeLicitacao, descricaoModalidadeLicitacao) VALUES (3, 3, 'Concorrência');
INSERT INTO ModalidadeLicitacao (identificador, codigoModalidadeLicitacao, descricaoModalidadeLicitacao) VALUES (4, 4, 'Leilão');
INSERT INTO ModalidadeLicitacao (identificador, codigoModalidadeLicitacao, descricaoModalidadeLicitacao) VALUES (5, 5, 'Pregão Presencial');
INSERT INTO ModalidadeLicitacao (identificador, codigoModalidadeLicitacao, descricaoModalidadeLicitacao) VALUES (6, 6, 'Pregão Eletrônico');
INSERT INTO ModalidadeLicitacao (identificador, codigoModalidadeLicitacao, descricaoModalidadeLicitacao) VALUES (7, 7, 'Adesão a Ata de Registro de Preços');
INSERT INTO ModalidadeLicitacao (identificador, codigoModalidadeLicitacao, descricaoModalidadeLicitacao) VALUES (8, 8, 'Dispensa de Licitação');
INSERT INTO ModalidadeLicitacao (identificador, codigoModalidadeLicitacao, descricaoModalidadeLicitacao) VALUES (9, 9, 'Inexigibilidade de Licitação');
INSERT INTO ModalidadeLicitacao (identificador, codigoModalidadeLicitacao, descricaoModalidadeLicitacao) VALUES (10, 10, 'Concurso');

-- MotivoDesligamento
INSERT INTO MotivoDesligamento (identificador, codigoMotivoDesligamento, descricaoMotivoDesligamento) VALUES (1, 1, 'A Pedido');
INSERT INTO MotivoDesligamento (identificador, codigoMotivoDesligamento, descricaoMotivoDesligamento) VALUES (2, 2, 'De Ofício');
INSERT INTO MotivoDesligamento (identificador, codigoMotivoDesligamento, descricaoMotivoDesligamento) VALUES (3, 3, 'Abandono de Cargo');
INSERT INTO MotivoDesligamento (identificador, codigoMotivoDesligamento, descricaoMotivoDesligamento) VALUES (4, 4, 'Término do Contrato');
INSERT INTO MotivoDesligamento (identificador, codigoMotivoDesligamento, descricaoMotivoDesligamento) VALUES (5, 5, 'Posse em Outro Cargo Inacumulável');
INSERT INTO MotivoDesligamento (identificador, codigoMotivoDesligamento, descricaoMotivoDesligamento) VALUES (6, 6, 'Penalidade Disciplinar');

-- MotivoLicenca
INSERT INTO MotivoLicenca (identificador, codigoMotivoLicenca, descricaoMotivoLicenca) VALUES (1, 1, 'Tratamento da Própria Saúde');
INSERT INTO MotivoLicenca (identificador, codigoMotivoLicenca, descricaoMotivoLicenca) VALUES (2, 2, 'Licença à Gestante');
INSERT INTO MotivoLicenca (identificador, codigoMotivoLicenca, descricaoMotivoLicenca) VALUES (3, 3, 'Doença em Pessoa da Família');
INSERT INTO MotivoLicenca (identificador, codigoMotivoLicenca, descricaoMotivoLicenca) VALUES (4, 4, 'Tratar de Interesses Particulares');
INSERT INTO MotivoLicenca (identificador, codigoMotivoLicenca, descricaoMotivoLicenca) VALUES (5, 5, 'Serviço Militar');
INSERT INTO MotivoLicenca (identificador, codigoMotivoLicenca, descricaoMotivoLicenca) VALUES (6, 6, 'Atividade Política');
INSERT INTO MotivoLicenca (identificador, codigoMotivoLicenca, descricaoMotivoLicenca) VALUES (7, 7, 'Capacitação');
INSERT INTO MotivoLicenca (identificador, codigoMotivoLicenca, descricaoMotivoLicenca) VALUES (8, 8, 'Mandato Classista');
INSERT INTO MotivoLicenca (identificador, codigoMotivoLicenca, descricaoMotivoLicenca) VALUES (9, 9, 'Outros Motivos');

-- NaturezaArquivoTexto
INSERT INTO NaturezaArquivoTexto (identificador, codigoNaturezaArquivoTexto, descricaoNaturezaArquivoTexto) VALUES (1, 1, 'Texto Integral do Ato');
INSERT INTO NaturezaArquivoTexto (identificador, codigoNaturezaArquivoTexto, descricaoNaturezaArquivoTexto) VALUES (2, 2, 'Edital');
INSERT INTO NaturezaArquivoTexto (identificador, codigoNaturezaArquivoTexto, descricaoNaturezaArquivoTexto) VALUES (3, 3, 'Anexo do Edital');
INSERT INTO NaturezaArquivoTexto (identificador, codigoNaturezaArquivoTexto, descricaoNaturezaArquivoTexto) VALUES (4, 4, 'Ata de Julgamento');
INSERT INTO NaturezaArquivoTexto (identificador, codigoNaturezaArquivoTexto, descricaoNaturezaArquivoTexto) VALUES (5, 5, 'Ata de Habilitação');
INSERT INTO NaturezaArquivoTexto (identificador, codigoNaturezaArquivoTexto, descricaoNaturezaArquivoTexto) VALUES (6, 6, 'Parecer Jurídico');
INSERT INTO NaturezaArquivoTexto (identificador, codigoNaturezaArquivoTexto, descricaoNaturezaArquivoTexto) VALUES (7, 7, 'Termo de Homologação');
INSERT INTO NaturezaArquivoTexto (identificador, codigoNaturezaArquivoTexto, descricaoNaturezaArquivoTexto) VALUES (8, 8, 'Justificativa da Dispensa ou Inexigibilidade');
INSERT INTO NaturezaArquivoTexto (identificador, codigoNaturezaArquivoTexto, descricaoNaturezaArquivoTexto) VALUES (9, 9, 'Contrato');
INSERT INTO NaturezaArquivoTexto (identificador, codigoNaturezaArquivoTexto, descricaoNaturezaArquivoTexto) VALUES (10, 10, 'Termo Aditivo');
INSERT INTO NaturezaArquivoTexto (identificador, codigoNaturezaArquivoTexto, descricaoNaturezaArquivoTexto) VALUES (11, 11, 'Planilha de Custos');
INSERT INTO NaturezaArquivoTexto (identificador, codigoNaturezaArquivoTexto, descricaoNaturezaArquivoTexto) VALUES (12, 12, 'Proposta Vencedora');
INSERT INTO NaturezaArquivoTexto (identificador, codigoNaturezaArquivoTexto, descricaoNaturezaArquivoTexto) VALUES (13, 13, 'Ata da Sessão do Pregão');
INSERT INTO NaturezaArquivoTexto (identificador, codigoNaturezaArquivoTexto, descricaoNaturezaArquivoTexto) VALUES (14, 14, 'Termo de Adjudicação');
INSERT INTO NaturezaArquivoTexto (identificador, codigoNaturezaArquivoTexto, descricaoNaturezaArquivoTexto) VALUES (15, 15, 'Ata de Registro de Preços');
INSERT INTO NaturezaArquivoTexto (identificador, codigoNaturezaArquivoTexto, descricaoNaturezaArquivoTexto) VALUES (16, 16, 'Outros Documentos');

-- OrigemTempoServico
INSERT INTO OrigemTempoServico (identificador, codigoOrigemTempoServico, descricaoOrigemTempoServico) VALUES (1, 1, 'Serviço Público Municipal');
INSERT INTO OrigemTempoServico (identificador, codigoOrigemTempoServico, descricaoOrigemTempoServico) VALUES (2, 2, 'Serviço Público Estadual');
INSERT INTO OrigemTempoServico (identificador, codigoOrigemTempoServico, descricaoOrigemTempoServico) VALUES (3, 3, 'Serviço Público Federal');
INSERT INTO OrigemTempoServico (identificador, codigoOrigemTempoServico, descricaoOrigemTempoServico) VALUES (4, 4, 'Atividade Privada (Regime Geral)');
INSERT INTO OrigemTempoServico (identificador, codigoOrigemTempoServico, descricaoOrigemTempoServico) VALUES (5, 5, 'Serviço Militar');

-- RecursoCreditoAdicional
INSERT INTO RecursoCreditoAdicional (identificador, codigoRecursoCreditoAdicional, descricaoRecursoCreditoAdicional) VALUES (1, 1, 'Superávit Financeiro');
INSERT INTO RecursoCreditoAdicional (identificador, codigoRecursoCreditoAdicional, descricaoRecursoCreditoAdicional) VALUES (2, 2, 'Excesso de Arrecadação');
INSERT INTO RecursoCreditoAdicional (identificador, codigoRecursoCreditoAdicional, descricaoRecursoCreditoAdicional) VALUES (3, 3, 'Anulação Parcial ou Total de Dotações');
INSERT INTO RecursoCreditoAdicional (identificador, codigoRecursoCreditoAdicional, descricaoRecursoCreditoAdicional) VALUES (4, 4, 'Operações de Crédito');
INSERT INTO RecursoCreditoAdicional (identificador, codigoRecursoCreditoAdicional, descricaoRecursoCreditoAdicional) VALUES (5, 5, 'Reserva de Contingência');

-- Sexo
INSERT INTO Sexo (identificador, codigoSexo, descricaoSexo) VALUES (1, 1, 'Masculino');
INSERT INTO Sexo (identificador, codigoSexo, descricaoSexo) VALUES (2, 2, 'Feminino');

-- SubFuncao
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (31, 31, 'Ação Legislativa');
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (122, 122, 'Administração Geral');
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (123, 123, 'Administração Financeira');
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (244, 244, 'Assistência Comunitária');
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (272, 272, 'Previdência do Regime Estatutário');
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (301, 301, 'Atenção Básica');
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (302, 302, 'Assistência Hospitalar e Ambulatorial');
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (361, 361, 'Ensino Fundamental');
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (365, 365, 'Educação Infantil');
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (392, 392, 'Difusão Cultural');
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (451, 451, 'Infra-Estrutura Urbana');
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (452, 452, 'Serviços Urbanos');
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (512, 512, 'Saneamento Básico Urbano');
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (782, 782, 'Transporte Rodoviário');
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (812, 812, 'Desporto Comunitário');
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (843, 843, 'Serviço da Dívida Interna');
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (846, 846, 'Outros Encargos Especiais');
INSERT INTO SubFuncao (identificador, codigoSubFuncao, descricaoSubFuncao) VALUES (999, 999, 'Reserva de Contingência');

-- TipoAcao
INSERT INTO TipoAcao (identificador, codigoTipoAcao, descricaoTipoAcao) VALUES (1, 1, 'Projeto');
INSERT INTO TipoAcao (identificador, codigoTipoAcao, descricaoTipoAcao) VALUES (2, 2, 'Atividade');
INSERT INTO TipoAcao (identificador, codigoTipoAcao, descricaoTipoAcao) VALUES (3, 3, 'Operação Especial');
INSERT INTO TipoAcao (identificador, codigoTipoAcao, descricaoTipoAcao) VALUES (9, 9, 'Reserva de Contingência');

-- TipoAtoPessoal
INSERT INTO TipoAtoPessoal (identificador, codigoTipoAtoPessoal, descricaoTipoAtoPessoal) VALUES (1, 1, 'Admissão / Nomeação');
INSERT INTO TipoAtoPessoal (identificador, codigoTipoAtoPessoal, descricaoTipoAtoPessoal) VALUES (2, 2, 'Contratação por Tempo Determinado');
INSERT INTO TipoAtoPessoal (identificador, codigoTipoAtoPessoal, descricaoTipoAtoPessoal) VALUES (3, 3, 'Demissão');
INSERT INTO TipoAtoPessoal (identificador, codigoTipoAtoPessoal, descricaoTipoAtoPessoal) VALUES (4, 4, 'Exoneração');
INSERT INTO TipoAtoPessoal (identificador, codigoTipoAtoPessoal, descricaoTipoAtoPessoal) VALUES (5, 5, 'Dispensa');
INSERT INTO TipoAtoPessoal (identificador, codigoTipoAtoPessoal, descricaoTipoAtoPessoal) VALUES (6, 6, 'Aposentadoria');
INSERT INTO TipoAtoPessoal (identificador, codigoTipoAtoPessoal, descricaoTipoAtoPessoal) VALUES (7, 7, 'Falecimento');
INSERT INTO TipoAtoPessoal (identificador, codigoTipoAtoPessoal, descricaoTipoAtoPessoal) VALUES (8, 8, 'Reintegração');
INSERT INTO TipoAtoPessoal (identificador, codigoTipoAtoPessoal, descricaoTipoAtoPessoal) VALUES (9, 9, 'Readmissão');
INSERT INTO TipoAtoPessoal (identificador, codigoTipoAtoPessoal, descricaoTipoAtoPessoal) VALUES (10, 10, 'Reversão de Aposentadoria');
INSERT INTO TipoAtoPessoal (identificador, codigoTipoAtoPessoal, descricaoTipoAtoPessoal) VALUES (11, 11, 'Afastamento por Licença');
INSERT INTO TipoAtoPessoal (identificador, codigoTipoAtoPessoal, descricaoTipoAtoPessoal) VALUES (12, 12, 'Afastamento por Disposição');
INSERT INTO TipoAtoPessoal (identificador, codigoTipoAtoPessoal, descricaoTipoAtoPessoal) VALUES (13, 13, 'Pensão por Morte');
INSERT INTO TipoAtoPessoal (identificador, codigoTipoAtoPessoal, descricaoTipoAtoPessoal) VALUES (14, 14, 'Alteração de Aposentadoria');
INSERT INTO TipoAtoPessoal (identificador, codigoTipoAtoPessoal, descricaoTipoAtoPessoal) VALUES (15, 15, 'Reenquadramento');
INSERT INTO TipoAtoPessoal (identificador, codigoTipoAtoPessoal, descricaoTipoAtoPessoal) VALUES (16, 16, 'Desligamento');

-- TipoAtualizacao
INSERT INTO TipoAtualizacao (identificador, codigoTipoAtualizacao, descricaoTipoAtualizacao) VALUES (1, 1, 'Criação');
INSERT INTO TipoAtualizacao (identificador, codigoTipoAtualizacao, descricaoTipoAtualizacao) VALUES (2, 2, 'Alteração');
INSERT INTO TipoAtualizacao (identificador, codigoTipoAtualizacao, descricaoTipoAtualizacao) VALUES (3, 3, 'Extinção');

-- TipoCargo
INSERT INTO TipoCargo (identificador, codigoTipoCargo, descricaoTipoCargo) VALUES (1, 1, 'Cargo Efetivo');
INSERT INTO TipoCargo (identificador, codigoTipoCargo, descricaoTipoCargo) VALUES (2, 2, 'Cargo em Comissão');
INSERT INTO TipoCargo (identificador, codigoTipoCargo, descricaoTipoCargo) VALUES (3, 3, 'Função de Confiança');
INSERT INTO TipoCargo (identificador, codigoTipoCargo, descricaoTipoCargo) VALUES (4, 4, 'Emprego Público');
INSERT INTO TipoCargo (identificador, codigoTipoCargo, descricaoTipoCargo) VALUES (5, 5, 'Agente Político');

-- TipoCertidao
INSERT INTO TipoCertidao (identificador, codigoTipoCertidao, descricaoTipoCertidao) VALUES (1, 1, 'Certidão Negativa de Débito - INSS');
INSERT INTO TipoCertidao (identificador, codigoTipoCertidao, descricaoTipoCertidao) VALUES (2, 2, 'Certificado de Regularidade do FGTS');
INSERT INTO TipoCertidao (identificador, codigoTipoCertidao, descricaoTipoCertidao) VALUES (3, 3, 'Certidão Negativa de Tributos Federais');
INSERT INTO TipoCertidao (identificador, codigoTipoCertidao, descricaoTipoCertidao) VALUES (4, 4, 'Certidão Negativa de Tributos Estaduais');
INSERT INTO TipoCertidao (identificador, codigoTipoCertidao, descricaoTipoCertidao) VALUES (5, 5, 'Certidão Negativa de Tributos Municipais');
INSERT INTO TipoCertidao (identificador, codigoTipoCertidao, descricaoTipoCertidao) VALUES (6, 6, 'Certidão Negativa de Débitos Trabalhistas');

-- TipoComissaoEquipeApoio
INSERT INTO TipoComissaoEquipeApoio (identificador, codigoTipoComissaoEquipeApoio, descricaoTipoComissaoEquipeApoio) VALUES (1, 1, 'Comissão Permanente de Licitação');
INSERT INTO TipoComissaoEquipeApoio (identificador, codigoTipoComissaoEquipeApoio, descricaoTipoComissaoEquipeApoio) VALUES (2, 2, 'Comissão Especial de Licitação');
INSERT INTO TipoComissaoEquipeApoio (identificador, codigoTipoComissaoEquipeApoio, descricaoTipoComissaoEquipeApoio) VALUES (3, 3, 'Pregoeiro e Equipe de Apoio');
INSERT INTO TipoComissaoEquipeApoio (identificador, codigoTipoComissaoEquipeApoio, descricaoTipoComissaoEquipeApoio) VALUES (4, 4, 'Leiloeiro');

-- TipoConvenio
INSERT INTO TipoConvenio (identificador, codigoTipoConvenio, descricaoTipoConvenio) VALUES (1, 1, 'Convênio');
INSERT INTO TipoConvenio (identificador, codigoTipoConvenio, descricaoTipoConvenio) VALUES (2, 2, 'Termo de Parceria');
INSERT INTO TipoConvenio (identificador, codigoTipoConvenio, descricaoTipoConvenio) VALUES (3, 3, 'Acordo de Cooperação');
INSERT INTO TipoConvenio (identificador, codigoTipoConvenio, descricaoTipoConvenio) VALUES (4, 4, 'Contrato de Repasse');

-- TipoCotacao
INSERT INTO TipoCotacao (identificador, codigoTipoCotacao, descricaoTipoCotacao) VALUES (1, 1, 'Por Item');
INSERT INTO TipoCotacao (identificador, codigoTipoCotacao, descricaoTipoCotacao) VALUES (2, 2, 'Por Lote');
INSERT INTO TipoCotacao (identificador, codigoTipoCotacao, descricaoTipoCotacao) VALUES (3, 3, 'Global');

-- TipoDecisaoReintegracao
INSERT INTO TipoDecisaoReintegracao (identificador, codigoTipoDecisaoReintegracao, descricaoTipoDecisaoReintegracao) VALUES (1, 1, 'Decisão Administrativa');
INSERT INTO TipoDecisaoReintegracao (identificador, codigoTipoDecisaoReintegracao, descricaoTipoDecisaoReintegracao) VALUES (2, 2, 'Decisão Judicial');

-- TipoDeducaoReceita
INSERT INTO TipoDeducaoReceita (identificador, codigoTipoDeducaoReceita, descricaoTipoDeducaoReceita) VALUES (1, 1, 'Dedução da Receita para Formação do FUNDEB');
INSERT INTO TipoDeducaoReceita (identificador, codigoTipoDeducaoReceita, descricaoTipoDeducaoReceita) VALUES (2, 2, 'Restituições de Receitas');
INSERT INTO TipoDeducaoReceita (identificador, codigoTipoDeducaoReceita, descricaoTipoDeducaoReceita) VALUES (3, 3, 'Descontos Concedidos');
INSERT INTO TipoDeducaoReceita (identificador, codigoTipoDeducaoReceita, descricaoTipoDeducaoReceita) VALUES (99, 99, 'Outras Deduções da Receita');

-- TipoDependenciaEconomica
INSERT INTO TipoDependenciaEconomica (identificador, codigoTipoDependenciaEconomica, descricaoTipoDependenciaEconomica) VALUES (1, 1, 'Cônjuge');
INSERT INTO TipoDependenciaEconomica (identificador, codigoTipoDependenciaEconomica, descricaoTipoDependenciaEconomica) VALUES (2, 2, 'Companheiro(a)');
INSERT INTO TipoDependenciaEconomica (identificador, codigoTipoDependenciaEconomica, descricaoTipoDependenciaEconomica) VALUES (3, 3, 'Filho(a) Menor de 21 Anos');
INSERT INTO TipoDependenciaEconomica (identificador, codigoTipoDependenciaEconomica, descricaoTipoDependenciaEconomica) VALUES (4, 4, 'Filho(a) Inválido(a)');
INSERT INTO TipoDependenciaEconomica (identificador, codigoTipoDependenciaEconomica, descricaoTipoDependenciaEconomica) VALUES (5, 5, 'Pai ou Mãe');
INSERT INTO TipoDependenciaEconomica (identificador, codigoTipoDependenciaEconomica, descricaoTipoDependenciaEconomica) VALUES (6, 6, 'Irmão(ã) Menor de 21 Anos ou Inválido(a)');
INSERT INTO TipoDependenciaEconomica (identificador, codigoTipoDependenciaEconomica, descricaoTipoDependenciaEconomica) VALUES (9, 9, 'Outros');

-- TipoDesligamento
INSERT INTO TipoDesligamento (identificador, codigoTipoDesligamento, descricaoTipoDesligamento) VALUES (1, 1, 'Demissão');
INSERT INTO TipoDesligamento (identificador, codigoTipoDesligamento, descricaoTipoDesligamento) VALUES (2, 2, 'Exoneração');
INSERT INTO TipoDesligamento (identificador, codigoTipoDesligamento, descricaoTipoDesligamento) VALUES (3, 3, 'Dispensa');
INSERT INTO TipoDesligamento (identificador, codigoTipoDesligamento, descricaoTipoDesligamento) VALUES (4, 4, 'Rescisão Contratual');

-- TipoEdital
INSERT INTO TipoEdital (identificador, codigoTipoEdital, descricaoTipoEdital) VALUES (1, 1, 'Concurso Público');
INSERT INTO TipoEdital (identificador, codigoTipoEdital, descricaoTipoEdital) VALUES (2, 2, 'Processo Seletivo');

-- TipoEmpenho
INSERT INTO TipoEmpenho (identificador, codigoTipoEmpenho, descricaoTipoEmpenho) VALUES (1, 1, 'Ordinário');
INSERT INTO TipoEmpenho (identificador, codigoTipoEmpenho, descricaoTipoEmpenho) VALUES (2, 2, 'Estimativo');
INSERT INTO TipoEmpenho (identificador, codigoTipoEmpenho, descricaoTipoEmpenho) VALUES (3, 3, 'Global');

-- TipoInidoneidade
INSERT INTO TipoInidoneidade (identificador, codigoTipoInidoneidade, descricaoTipoInidoneidade) VALUES (1, 1, 'Advertência');
INSERT INTO TipoInidoneidade (identificador, codigoTipoInidoneidade, descricaoTipoInidoneidade) VALUES (2, 2, 'Multa');
INSERT INTO TipoInidoneidade (identificador, codigoTipoInidoneidade, descricaoTipoInidoneidade) VALUES (3, 3, 'Suspensão Temporária de Participar de Licitação');
INSERT INTO TipoInidoneidade (identificador, codigoTipoInidoneidade, descricaoTipoInidoneidade) VALUES (4, 4, 'Declaração de Inidoneidade');

-- TipoLicitacao
INSERT INTO TipoLicitacao (identificador, codigoTipoLicitacao, descricaoTipoLicitacao) VALUES (1, 1, 'Menor Preço');
INSERT INTO TipoLicitacao (identificador, codigoTipoLicitacao, descricaoTipoLicitacao) VALUES (2, 2, 'Melhor Técnica');
INSERT INTO TipoLicitacao (identificador, codigoTipoLicitacao, descricaoTipoLicitacao) VALUES (3, 3, 'Técnica e Preço');
INSERT INTO TipoLicitacao (identificador, codigoTipoLicitacao, descricaoTipoLicitacao) VALUES (4, 4, 'Maior Lance ou Oferta');

-- TipoNatureza
INSERT INTO TipoNatureza (identificador, codigoTipoNatureza, descricaoTipoNatureza) VALUES (1, 1, 'Pessoal');
INSERT INTO TipoNatureza (identificador, codigoTipoNatureza, descricaoTipoNatureza) VALUES (2, 2, 'Orçamento');
INSERT INTO TipoNatureza (identificador, codigoTipoNatureza, descricaoTipoNatureza) VALUES (3, 3, 'Crédito Adicional');
INSERT INTO TipoNatureza (identificador, codigoTipoNatureza, descricaoTipoNatureza) VALUES (4, 4, 'Concurso Público');
INSERT INTO TipoNatureza (identificador, codigoTipoNatureza, descricaoTipoNatureza) VALUES (5, 5, 'Convênio');
INSERT INTO TipoNatureza (identificador, codigoTipoNatureza, descricaoTipoNatureza) VALUES (6, 6, 'Contrato');
INSERT INTO TipoNatureza (identificador, codigoTipoNatureza, descricaoTipoNatureza) VALUES (7, 7, 'Dívida Fundada');
INSERT INTO TipoNatureza (identificador, codigoTipoNatureza, descricaoTipoNatureza) VALUES (10, 10, 'Licitação');
INSERT INTO TipoNatureza (identificador, codigoTipoNatureza, descricaoTipoNatureza) VALUES (15, 15, 'Dispensa de Licitação');
INSERT INTO TipoNatureza (identificador, codigoTipoNatureza, descricaoTipoNatureza) VALUES (16, 16, 'Inexigibilidade de Licitação');

-- TipoNaturezaPrecatorio
INSERT INTO TipoNaturezaPrecatorio (identificador, codigoTipoNaturezaPrecatorio, descricaoTipoNaturezaPrecatorio) VALUES (1, 1, 'Alimentar');
INSERT INTO TipoNaturezaPrecatorio (identificador, codigoTipoNaturezaPrecatorio, descricaoTipoNaturezaPrecatorio) VALUES (2, 2, 'Não Alimentar');

-- TipoObjetoLicitacao
INSERT INTO TipoObjetoLicitacao (identificador, codigoTipoObjetoLicitacao, descricaoTipoObjetoLicitacao) VALUES (1, 1, 'Compras');
INSERT INTO TipoObjetoLicitacao (identificador, codigoTipoObjetoLicitacao, descricaoTipoObjetoLicitacao) VALUES (2, 2, 'Obras e Serviços de Engenharia');
INSERT INTO TipoObjetoLicitacao (identificador, codigoTipoObjetoLicitacao, descricaoTipoObjetoLicitacao) VALUES (3, 3, 'Outros Serviços');
INSERT INTO TipoObjetoLicitacao (identificador, codigoTipoObjetoLicitacao, descricaoTipoObjetoLicitacao) VALUES (4, 4, 'Alienação de Bens');
INSERT INTO TipoObjetoLicitacao (identificador, codigoTipoObjetoLicitacao, descricaoTipoObjetoLicitacao) VALUES (5, 5, 'Concessão ou Permissão');

-- TipoOrigemPrecatorio
INSERT INTO TipoOrigemPrecatorio (identificador, codigoTipoOrigemPrecatorio, descricaoTipoOrigemPrecatorio) VALUES (1, 1, 'Justiça Estadual');
INSERT INTO TipoOrigemPrecatorio (identificador, codigoTipoOrigemPrecatorio, descricaoTipoOrigemPrecatorio) VALUES (2, 2, 'Justiça Federal');
INSERT INTO TipoOrigemPrecatorio (identificador, codigoTipoOrigemPrecatorio, descricaoTipoOrigemPrecatorio) VALUES (3, 3, 'Justiça do Trabalho');

-- TipoParticipacaoConvenio
INSERT INTO TipoParticipacaoConvenio (identificador, codigoTipoParticipacaoConvenio, descricaoTipoParticipacaoConvenio) VALUES (1, 1, 'Concedente');
INSERT INTO TipoParticipacaoConvenio (identificador, codigoTipoParticipacaoConvenio, descricaoTipoParticipacaoConvenio) VALUES (2, 2, 'Convenente');
INSERT INTO TipoParticipacaoConvenio (identificador, codigoTipoParticipacaoConvenio, descricaoTipoParticipacaoConvenio) VALUES (3, 3, 'Interveniente');
INSERT INTO TipoParticipacaoConvenio (identificador, codigoTipoParticipacaoConvenio, descricaoTipoParticipacaoConvenio) VALUES (4, 4, 'Executor');

-- TipoParticipacaoLicitacao
INSERT INTO TipoParticipacaoLicitacao (identificador, codigoTipoParticipacaoLicitacao, descricaoTipoParticipacaoLicitacao) VALUES (1, 1, 'Participante Isolado');
INSERT INTO TipoParticipacaoLicitacao (identificador, codigoTipoParticipacaoLicitacao, descricaoTipoParticipacaoLicitacao) VALUES (2, 2, 'Consórcio - Empresa Líder');
INSERT INTO TipoParticipacaoLicitacao (identificador, codigoTipoParticipacaoLicitacao, descricaoTipoParticipacaoLicitacao) VALUES (3, 3, 'Consórcio - Empresa Consorciada');

-- TipoPessoa
INSERT INTO TipoPessoa (identificador, codigoTipoPessoa, descricaoTipoPessoa) VALUES (1, 1, 'Pessoa Física');
INSERT INTO TipoPessoa (identificador, codigoTipoPessoa, descricaoTipoPessoa) VALUES (2, 2, 'Pessoa Jurídica');
INSERT INTO TipoPessoa (identificador, codigoTipoPessoa, descricaoTipoPessoa) VALUES (3, 3, 'Pessoa Física Estrangeira');
INSERT INTO TipoPessoa (identificador, codigoTipoPessoa, descricaoTipoPessoa) VALUES (4, 4, 'Pessoa Jurídica Estrangeira');

-- TipoProventosDesconto
INSERT INTO TipoProventosDesconto (identificador, codigoTipoProventosDesconto, descricaoTipoProventosDesconto) VALUES (1, 1, 'Vencimento Básico');
INSERT INTO TipoProventosDesconto (identificador, codigoTipoProventosDesconto, descricaoTipoProventosDesconto) VALUES (2, 2, 'Adicional por Tempo de Serviço');
INSERT INTO TipoProventosDesconto (identificador, codigoTipoProventosDesconto, descricaoTipoProventosDesconto) VALUES (3, 3, 'Salário de Contribuição');
INSERT INTO TipoProventosDesconto (identificador, codigoTipoProventosDesconto, descricaoTipoProventosDesconto) VALUES (4, 4, 'Função Gratificada');
INSERT INTO TipoProventosDesconto (identificador, codigoTipoProventosDesconto, descricaoTipoProventosDesconto) VALUES (5, 5, 'Abono');
INSERT INTO TipoProventosDesconto (identificador, codigoTipoProventosDesconto, descricaoTipoProventosDesconto) VALUES (6, 6, 'Vantagem Pessoal');
INSERT INTO TipoProventosDesconto (identificador, codigoTipoProventosDesconto, descricaoTipoProventosDesconto) VALUES (51, 51, 'Contribuição Previdenciária');
INSERT INTO TipoProventosDesconto (identificador, codigoTipoProventosDesconto, descricaoTipoProventosDesconto) VALUES (52, 52, 'Imposto de Renda Retido');
INSERT INTO TipoProventosDesconto (identificador, codigoTipoProventosDesconto, descricaoTipoProventosDesconto) VALUES (59, 59, 'Outros Descontos');

-- TipoQuadroPessoal
INSERT INTO TipoQuadroPessoal (identificador, codigoTipoQuadroPessoal, descricaoTipoQuadroPessoal) VALUES (1, 1, 'Quadro Efetivo');
INSERT INTO TipoQuadroPessoal (identificador, codigoTipoQuadroPessoal, descricaoTipoQuadroPessoal) VALUES (2, 2, 'Quadro em Comissão');
INSERT INTO TipoQuadroPessoal (identificador, codigoTipoQuadroPessoal, descricaoTipoQuadroPessoal) VALUES (3, 3, 'Quadro Temporário');
INSERT INTO TipoQuadroPessoal (identificador, codigoTipoQuadroPessoal, descricaoTipoQuadroPessoal) VALUES (4, 4, 'Quadro de Empregos Públicos');
INSERT INTO TipoQuadroPessoal (identificador, codigoTipoQuadroPessoal, descricaoTipoQuadroPessoal) VALUES (5, 5, 'Quadro de Agentes Políticos');

-- TipoRecursoAntecipado
INSERT INTO TipoRecursoAntecipado (identificador, codigoTipoRecursoAntecipado, descricaoTipoRecursoAntecipado) VALUES (1, 1, 'Adiantamento - Suprimento de Fundos');
INSERT INTO TipoRecursoAntecipado (identificador, codigoTipoRecursoAntecipado, descricaoTipoRecursoAntecipado) VALUES (2, 2, 'Diárias');
INSERT INTO TipoRecursoAntecipado (identificador, codigoTipoRecursoAntecipado, descricaoTipoRecursoAntecipado) VALUES (3, 3, 'Subvenções e Auxílios');

-- TipoSituacaoLicitacao
INSERT INTO TipoSituacaoLicitacao (identificador, codigoTipoSituacaoLicitacao, descricaoTipoSituacaoLicitacao) VALUES (1, 1, 'Homologada');
INSERT INTO TipoSituacaoLicitacao (identificador, codigoTipoSituacaoLicitacao, descricaoTipoSituacaoLicitacao) VALUES (2, 2, 'Em Andamento');
INSERT INTO TipoSituacaoLicitacao (identificador, codigoTipoSituacaoLicitacao, descricaoTipoSituacaoLicitacao) VALUES (3, 3, 'Deserta');
INSERT INTO TipoSituacaoLicitacao (identificador, codigoTipoSituacaoLicitacao, descricaoTipoSituacaoLicitacao) VALUES (4, 4, 'Fracassada');
INSERT INTO TipoSituacaoLicitacao (identificador, codigoTipoSituacaoLicitacao, descricaoTipoSituacaoLicitacao) VALUES (5, 5, 'Revogada');
INSERT INTO TipoSituacaoLicitacao (identificador, codigoTipoSituacaoLicitacao, descricaoTipoSituacaoLicitacao) VALUES (6, 6, 'Anulada');

-- TipoTextoJuridico
INSERT INTO TipoTextoJuridico (identificador, codigoTipoTextoJuridico, descricaoTipoTextoJuridico) VALUES (1, 1, 'Lei Ordinária');
INSERT INTO TipoTextoJuridico (identificador, codigoTipoTextoJuridico, descricaoTipoTextoJuridico) VALUES (2, 2, 'Lei Complementar');
INSERT INTO TipoTextoJuridico (identificador, codigoTipoTextoJuridico, descricaoTipoTextoJuridico) VALUES (3, 3, 'Decreto');
INSERT INTO TipoTextoJuridico (identificador, codigoTipoTextoJuridico, descricaoTipoTextoJuridico) VALUES (4, 4, 'Edital');
INSERT INTO TipoTextoJuridico (identificador, codigoTipoTextoJuridico, descricaoTipoTextoJuridico) VALUES (5, 5, 'Portaria');
INSERT INTO TipoTextoJuridico (identificador, codigoTipoTextoJuridico, descricaoTipoTextoJuridico) VALUES (6, 6, 'Convênio');
INSERT INTO TipoTextoJuridico (identificador, codigoTipoTextoJuridico, descricaoTipoTextoJuridico) VALUES (7, 7, 'Resolução');
INSERT INTO TipoTextoJuridico (identificador, codigoTipoTextoJuridico, descricaoTipoTextoJuridico) VALUES (8, 8, 'Contrato');
INSERT INTO TipoTextoJuridico (identificador, codigoTipoTextoJuridico, descricaoTipoTextoJuridico) VALUES (9, 9, 'Lei Autorizativa de Operação de Crédito');
INSERT INTO TipoTextoJuridico (identificador, codigoTipoTextoJuridico, descricaoTipoTextoJuridico) VALUES (10, 10, 'Emenda à Lei Orgânica');
INSERT INTO TipoTextoJuridico (identificador, codigoTipoTextoJuridico, descricaoTipoTextoJuridico) VALUES (11, 11, 'Medida Provisória');
INSERT INTO TipoTextoJuridico (identificador, codigoTipoTextoJuridico, descricaoTipoTextoJuridico) VALUES (12, 12, 'Aviso de Licitação');

-- ModalidadeAposentadoria (RGPS = regime geral de previdência)
INSERT INTO ModalidadeAposentadoria (identificador, codigoModalidadeAposentadoria, descricaoModalidadeAposentadoria, RGPS) VALUES (1, 1, 'Voluntária por Tempo de Contribuição', FALSE);
INSERT INTO ModalidadeAposentadoria (identificador, codigoModalidadeAposentadoria, descricaoModalidadeAposentadoria, RGPS) VALUES (2, 2, 'Voluntária por Idade', FALSE);
INSERT INTO ModalidadeAposentadoria (identificador, codigoModalidadeAposentadoria, descricaoModalidadeAposentadoria, RGPS) VALUES (3, 3, 'Invalidez com Proventos Integrais', FALSE);
INSERT INTO ModalidadeAposentadoria (identificador, codigoModalidadeAposentadoria, descricaoModalidadeAposentadoria, RGPS) VALUES (4, 4, 'Invalidez com Proventos Proporcionais', FALSE);
INSERT INTO ModalidadeAposentadoria (identificador, codigoModalidadeAposentadoria, descricaoModalidadeAposentadoria, RGPS) VALUES (5, 5, 'Compulsória', FALSE);
INSERT INTO ModalidadeAposentadoria (identificador, codigoModalidadeAposentadoria, descricaoModalidadeAposentadoria, RGPS) VALUES (6, 6, 'Regime Geral de Previdência Social', TRUE);
INSERT INTO ModalidadeAposentadoria (identificador, codigoModalidadeAposentadoria, descricaoModalidadeAposentadoria, RGPS) VALUES (9, 9, 'Voluntária por Regra de Transição I', FALSE);
INSERT INTO ModalidadeAposentadoria (identificador, codigoModalidadeAposentadoria, descricaoModalidadeAposentadoria, RGPS) VALUES (10, 10, 'Especial de Professor', FALSE);
INSERT INTO ModalidadeAposentadoria (identificador, codigoModalidadeAposentadoria, descricaoModalidadeAposentadoria, RGPS) VALUES (11, 11, 'Voluntária por Regra de Transição II', FALSE);
INSERT INTO ModalidadeAposentadoria (identificador, codigoModalidadeAposentadoria, descricaoModalidadeAposentadoria, RGPS) VALUES (15, 15, 'Voluntária por Regra de Transição III', FALSE);

-- NaturezaDespesaTipica (categoria, grupo, modalidade e elemento; as consultas pedem as duas datas)
INSERT INTO NaturezaDespesaTipica (identificador, codigoNaturezaDespesaTipica, descricaoNaturezaDespesaTipica, dataAtivacao, dataDesativacao) VALUES (1, 319011, '3.1.90.11 - Vencimentos e Vantagens Fixas', '2000-01-01', '2099-12-31');
INSERT INTO NaturezaDespesaTipica (identificador, codigoNaturezaDespesaTipica, descricaoNaturezaDespesaTipica, dataAtivacao, dataDesativacao) VALUES (2, 319013, '3.1.90.13 - Obrigações Patronais', '2000-01-01', '2099-12-31');
INSERT INTO NaturezaDespesaTipica (identificador, codigoNaturezaDespesaTipica, descricaoNaturezaDespesaTipica, dataAtivacao, dataDesativacao) VALUES (3, 319113, '3.1.91.13 - Obrigações Patronais', '2000-01-01', '2099-12-31');
INSERT INTO NaturezaDespesaTipica (identificador, codigoNaturezaDespesaTipica, descricaoNaturezaDespesaTipica, dataAtivacao, dataDesativacao) VALUES (4, 339014, '3.3.90.14 - Diárias', '2000-01-01', '2099-12-31');
INSERT INTO NaturezaDespesaTipica (identificador, codigoNaturezaDespesaTipica, descricaoNaturezaDespesaTipica, dataAtivacao, dataDesativacao) VALUES (5, 339030, '3.3.90.30 - Material de Consumo', '2000-01-01', '2099-12-31');
INSERT INTO NaturezaDespesaTipica (identificador, codigoNaturezaDespesaTipica, descricaoNaturezaDespesaTipica, dataAtivacao, dataDesativacao) VALUES (6, 339036, '3.3.90.36 - Serviços de Terceiros - Pessoa Física', '2000-01-01', '2099-12-31');
INSERT INTO NaturezaDespesaTipica (identificador, codigoNaturezaDespesaTipica, descricaoNaturezaDespesaTipica, dataAtivacao, dataDesativacao) VALUES (7, 339039, '3.3.90.39 - Serviços de Terceiros - Pessoa Jurídica', '2000-01-01', '2099-12-31');
INSERT INTO NaturezaDespesaTipica (identificador, codigoNaturezaDespesaTipica, descricaoNaturezaDespesaTipica, dataAtivacao, dataDesativacao) VALUES (8, 339047, '3.3.90.47 - Obrigações Tributárias e Contributivas', '2000-01-01', '2099-12-31');
INSERT INTO NaturezaDespesaTipica (identificador, codigoNaturezaDespesaTipica, descricaoNaturezaDespesaTipica, dataAtivacao, dataDesativacao) VALUES (9, 339092, '3.3.90.92 - Despesas de Exercícios Anteriores', '2000-01-01', '2099-12-31');
INSERT INTO NaturezaDespesaTipica (identificador, codigoNaturezaDespesaTipica, descricaoNaturezaDespesaTipica, dataAtivacao, dataDesativacao) VALUES (10, 339093, '3.3.90.93 - Indenizações e Restituições', '2000-01-01', '2099-12-31');
INSERT INTO NaturezaDespesaTipica (identificador, codigoNaturezaDespesaTipica, descricaoNaturezaDespesaTipica, dataAtivacao, dataDesativacao) VALUES (11, 449051, '4.4.90.51 - Obras e Instalações', '2000-01-01', '2099-12-31');
INSERT INTO NaturezaDespesaTipica (identificador, codigoNaturezaDespesaTipica, descricaoNaturezaDespesaTipica, dataAtivacao, dataDesativacao) VALUES (12, 449052, '4.4.90.52 - Equipamentos e Material Permanente', '2000-01-01', '2099-12-31');
INSERT INTO NaturezaDespesaTipica (identificador, codigoNaturezaDespesaTipica, descricaoNaturezaDespesaTipica, dataAtivacao, dataDesativacao) VALUES (13, 319091, '3.1.90.91 - Sentenças Judiciais', '2000-01-01', '2099-12-31');
INSERT INTO NaturezaDespesaTipica (identificador, codigoNaturezaDespesaTipica, descricaoNaturezaDespesaTipica, dataAtivacao, dataDesativacao) VALUES (14, 339091, '3.3.90.91 - Sentenças Judiciais', '2000-01-01', '2099-12-31');
INSERT INTO NaturezaDespesaTipica (identificador, codigoNaturezaDespesaTipica, descricaoNaturezaDespesaTipica, dataAtivacao, dataDesativacao) VALUES (15, 339999, '3.3.99.99 - A Classificar', '2000-01-01', '2099-12-31');

-- DetalhamentoDestinacaoRecurso, por tipo de esfera
INSERT INTO DetalhamentoDestinacaoRecurso (identificador, codigoDetalhamentoDestinacaoRecurso, descricaoDetalhamentoDestinacaoRecurso, identificadorTipoEsfera) VALUES (1, 0, 'Sem Detalhamento', 1);
INSERT INTO DetalhamentoDestinacaoRecurso (identificador, codigoDetalhamentoDestinacaoRecurso, descricaoDetalhamentoDestinacaoRecurso, identificadorTipoEsfera) VALUES (2, 1001, 'Fundo de Participação dos Municípios', 1);
INSERT INTO DetalhamentoDestinacaoRecurso (identificador, codigoDetalhamentoDestinacaoRecurso, descricaoDetalhamentoDestinacaoRecurso, identificadorTipoEsfera) VALUES (3, 1002, 'ICMS', 1);
INSERT INTO DetalhamentoDestinacaoRecurso (identificador, codigoDetalhamentoDestinacaoRecurso, descricaoDetalhamentoDestinacaoRecurso, identificadorTipoEsfera) VALUES (4, 1003, 'IPVA', 1);
INSERT INTO DetalhamentoDestinacaoRecurso (identificador, codigoDetalhamentoDestinacaoRecurso, descricaoDetalhamentoDestinacaoRecurso, identificadorTipoEsfera) VALUES (5, 2001, 'Salário-Educação', 1);
INSERT INTO DetalhamentoDestinacaoRecurso (identificador, codigoDetalhamentoDestinacaoRecurso, descricaoDetalhamentoDestinacaoRecurso, identificadorTipoEsfera) VALUES (6, 3001, 'SUS - Atenção Básica', 1);
INSERT INTO DetalhamentoDestinacaoRecurso (identificador, codigoDetalhamentoDestinacaoRecurso, descricaoDetalhamentoDestinacaoRecurso, identificadorTipoEsfera) VALUES (7, 0, 'Sem Detalhamento', 2);
INSERT INTO DetalhamentoDestinacaoRecurso (identificador, codigoDetalhamentoDestinacaoRecurso, descricaoDetalhamentoDestinacaoRecurso, identificadorTipoEsfera) VALUES (8, 1001, 'Fundo de Participação dos Municípios', 2);
INSERT INTO DetalhamentoDestinacaoRecurso (identificador, codigoDetalhamentoDestinacaoRecurso, descricaoDetalhamentoDestinacaoRecurso, identificadorTipoEsfera) VALUES (9, 1002, 'ICMS', 2);
INSERT INTO DetalhamentoDestinacaoRecurso (identificador, codigoDetalhamentoDestinacaoRecurso, descricaoDetalhamentoDestinacaoRecurso, identificadorTipoEsfera) VALUES (10, 1003, 'IPVA', 2);
INSERT INTO DetalhamentoDestinacaoRecurso (identificador, codigoDetalhamentoDestinacaoRecurso, descricaoDetalhamentoDestinacaoRecurso, identificadorTipoEsfera) VALUES (11, 2001, 'Salário-Educação', 2);
INSERT INTO DetalhamentoDestinacaoRecurso (identificador, codigoDetalhamentoDestinacaoRecurso, descricaoDetalhamentoDestinacaoRecurso, identificadorTipoEsfera) VALUES (12, 3001, 'SUS - Atenção Básica', 2);

-- DetalhamentoElementoDespesa, por elemento de despesa e tipo de esfera
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (1, 1, 'Vencimentos e Salários', 11, 1);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (2, 2, 'Adicional Noturno', 11, 1);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (3, 3, 'Gratificação por Exercício de Cargo', 11, 1);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (4, 1, 'Combustíveis e Lubrificantes Automotivos', 30, 1);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (5, 7, 'Gêneros de Alimentação', 30, 1);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (6, 16, 'Material de Expediente', 30, 1);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (7, 5, 'Serviços Técnicos Profissionais', 39, 1);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (8, 16, 'Manutenção e Conservação de Bens Imóveis', 39, 1);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (9, 35, 'Equipamentos de Processamento de Dados', 52, 1);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (10, 1, 'Vencimentos e Salários', 11, 2);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (11, 2, 'Adicional Noturno', 11, 2);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (12, 3, 'Gratificação por Exercício de Cargo', 11, 2);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (13, 1, 'Combustíveis e Lubrificantes Automotivos', 30, 2);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (14, 7, 'Gêneros de Alimentação', 30, 2);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (15, 16, 'Material de Expediente', 30, 2);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (16, 5, 'Serviços Técnicos Profissionais', 39, 2);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (17, 16, 'Manutenção e Conservação de Bens Imóveis', 39, 2);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (18, 35, 'Equipamentos de Processamento de Dados', 52, 2);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (19, 1, 'Sentenças Judiciais de Pessoal', 91, 1);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (20, 1, 'Despesas de Pessoal de Exercícios Anteriores', 92, 1);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (21, 1, 'Sentenças Judiciais de Pessoal', 91, 2);
INSERT INTO DetalhamentoElementoDespesa (identificador, codigoDetalhamentoElementoDespesa, descricaoDetalhamentoElementoDespesa, identificadorElementoDespesa, identificadorTipoEsfera) VALUES (22, 1, 'Despesas de Pessoal de Exercícios Anteriores', 92, 2);

-- Mensagens das tabelas básicas
-- [tabelas básicas] fim

-- [impexp] início
-- Texto jurídico, publicidade e arquivo texto (cadastro, exclusão e importação) e conferência dos campos
-- das linhas de tamanho fixo dos arquivos intermediários (ImpExpConfigBO).
-- [impexp] fim

-- [atoJuridico] início
-- Mensagens dos atos jurídicos e das empresas (licitações, comissões, impugnações, bloqueios,
-- contratos, convênios, inidoneidade, diretorias) e das suas importações.
-- [atoJuridico] fim
-- [execucaoOrcamentaria] início
-- execucaoOrcamentaria: mensagens de empenhos, subempenhos, reforços, estornos, liquidações, pagamentos,
-- desembolsos, prestação de contas de recurso antecipado, precatórios e despesas.
-- [execucaoOrcamentaria] fim

-- [registrosContabeis] início
-- Tabelas básicas dos registros contábeis (o identificador é o próprio código) e, adiante, as
-- mensagens do plano de contas, dos lançamentos, dos movimentos contábeis e de bens e da receita
-- arrecadada.

-- Tipolancamento: 1 = crédito, 2 = débito (as somas de LancamentoContabilDAO contam assim).
INSERT INTO Tipolancamento (identificador, codigotipolancamento, descricaotipolancamento) VALUES (1, 1, 'Crédito');
INSERT INTO Tipolancamento (identificador, codigotipolancamento, descricaotipolancamento) VALUES (2, 2, 'Débito');

-- Tipomovimentocontabil: 1 = abertura, 3 = encerramento; 6 só em contas bancárias (tipos de conta 1 e 2).
INSERT INTO Tipomovimentocontabil (identificador, codigotipomovimentocontabil, descricaotipomovimentocontabil) VALUES (1, 1, 'Saldo de abertura do exercício');
INSERT INTO Tipomovimentocontabil (identificador, codigotipomovimentocontabil, descricaotipomovimentocontabil) VALUES (2, 2, 'Movimento do período');
INSERT INTO Tipomovimentocontabil (identificador, codigotipomovimentocontabil, descricaotipomovimentocontabil) VALUES (3, 3, 'Encerramento do exercício');
INSERT INTO Tipomovimentocontabil (identificador, codigotipomovimentocontabil, descricaotipomovimentocontabil) VALUES (4, 4, 'Apuração do resultado');
INSERT INTO Tipomovimentocontabil (identificador, codigotipomovimentocontabil, descricaotipomovimentocontabil) VALUES (5, 5, 'Ajuste de exercícios anteriores');
INSERT INTO Tipomovimentocontabil (identificador, codigotipomovimentocontabil, descricaotipomovimentocontabil) VALUES (6, 6, 'Saldo conforme extrato bancário');

-- Tipocontacontabil: 1 e 2 pedem banco, agência e conta bancária.
INSERT INTO Tipocontacontabil (identificador, codigotipocontacontabil, descricaotipocontacontabil) VALUES (1, 1, 'Bancos - conta movimento');
INSERT INTO Tipocontacontabil (identificador, codigotipocontacontabil, descricaotipocontacontabil) VALUES (2, 2, 'Bancos - aplicação financeira');
INSERT INTO Tipocontacontabil (identificador, codigotipocontacontabil, descricaotipocontacontabil) VALUES (3, 3, 'Caixa');
INSERT INTO Tipocontacontabil (identificador, codigotipocontacontabil, descricaotipocontacontabil) VALUES (4, 4, 'Outras contas');

-- NaturezaSaldo
INSERT INTO NaturezaSaldo (identificador, codigonaturezasaldo, descricaonaturezasaldo) VALUES (1, 1, 'Devedora');
INSERT INTO NaturezaSaldo (identificador, codigonaturezasaldo, descricaonaturezasaldo) VALUES (2, 2, 'Credora');
INSERT INTO NaturezaSaldo (identificador, codigonaturezasaldo, descricaonaturezasaldo) VALUES (3, 3, 'Devedora ou credora');

-- Tipooperacao: sentido dos tipos de movimento de bens e de dívida.
INSERT INTO Tipooperacao (identificador, codigoTipoOperacao, descricaoTipoOperacao) VALUES (1, 1, 'Acréscimo');
INSERT INTO Tipooperacao (identificador, codigoTipoOperacao, descricaoTipoOperacao) VALUES (2, 2, 'Redução');

-- TipoMovimentoBens
INSERT INTO TipoMovimentoBens (identificador, codigotipomovimentobens, descricaotipomovimentobens, identificadorTipoOperacao) VALUES (1, 1, 'Aquisição', 1);
INSERT INTO TipoMovimentoBens (identificador, codigotipomovimentobens, descricaotipomovimentobens, identificadorTipoOperacao) VALUES (2, 2, 'Doação recebida', 1);
INSERT INTO TipoMovimentoBens (identificador, codigotipomovimentobens, descricaotipomovimentobens, identificadorTipoOperacao) VALUES (3, 3, 'Reavaliação positiva', 1);
INSERT INTO TipoMovimentoBens (identificador, codigotipomovimentobens, descricaotipomovimentobens, identificadorTipoOperacao) VALUES (4, 4, 'Alienação', 2);
INSERT INTO TipoMovimentoBens (identificador, codigotipomovimentobens, descricaotipomovimentobens, identificadorTipoOperacao) VALUES (5, 5, 'Baixa por inservibilidade ou perda', 2);
INSERT INTO TipoMovimentoBens (identificador, codigotipomovimentobens, descricaotipomovimentobens, identificadorTipoOperacao) VALUES (6, 6, 'Depreciação', 2);

-- Tipodivida
INSERT INTO Tipodivida (identificador, codigotipodivida, descricaotipodivida) VALUES (1, 1, 'Dívida interna');
INSERT INTO Tipodivida (identificador, codigotipodivida, descricaotipodivida) VALUES (2, 2, 'Dívida externa');

-- Tipomovimentodivida: 1, 2, 3 e 8 aumentam o saldo da dívida; 4, 5 e 9 diminuem (MovimentoDividaBO).
INSERT INTO Tipomovimentodivida (identificador, codigotipomovimentodivida, descricaotipomovimentodivida, identificadorTipoOperacao) VALUES (1, 1, 'Contratação', 1);
INSERT INTO Tipomovimentodivida (identificador, codigotipomovimentodivida, descricaotipomovimentodivida, identificadorTipoOperacao) VALUES (2, 2, 'Atualização monetária', 1);
INSERT INTO Tipomovimentodivida (identificador, codigotipomovimentodivida, descricaotipomovimentodivida, identificadorTipoOperacao) VALUES (3, 3, 'Juros e encargos incorporados', 1);
INSERT INTO Tipomovimentodivida (identificador, codigotipomovimentodivida, descricaotipomovimentodivida, identificadorTipoOperacao) VALUES (4, 4, 'Amortização', 2);
INSERT INTO Tipomovimentodivida (identificador, codigotipomovimentodivida, descricaotipomovimentodivida, identificadorTipoOperacao) VALUES (5, 5, 'Cancelamento', 2);
INSERT INTO Tipomovimentodivida (identificador, codigotipomovimentodivida, descricaotipomovimentodivida) VALUES (6, 6, 'Pagamento de juros');
INSERT INTO Tipomovimentodivida (identificador, codigotipomovimentodivida, descricaotipomovimentodivida) VALUES (7, 7, 'Pagamento de encargos');
INSERT INTO Tipomovimentodivida (identificador, codigotipomovimentodivida, descricaotipomovimentodivida, identificadorTipoOperacao) VALUES (8, 8, 'Transferência recebida', 1);
INSERT INTO Tipomovimentodivida (identificador, codigotipomovimentodivida, descricaotipomovimentodivida, identificadorTipoOperacao) VALUES (9, 9, 'Transferência concedida', 2);

-- SistemaContas (código inteiro e letra: 1 O, 2 F, 3 P, 5 M, como SistemaContas.getCodInt/getCodString)
INSERT INTO SistemaContas (identificador, codigo, codigoSistemaContas, descricaoSistemaContas) VALUES (1, 1, 'O', 'Orçamentário');
INSERT INTO SistemaContas (identificador, codigo, codigoSistemaContas, descricaoSistemaContas) VALUES (2, 2, 'F', 'Financeiro');
INSERT INTO SistemaContas (identificador, codigo, codigoSistemaContas, descricaoSistemaContas) VALUES (3, 3, 'P', 'Patrimonial');
INSERT INTO SistemaContas (identificador, codigo, codigoSistemaContas, descricaoSistemaContas) VALUES (5, 5, 'M', 'Compensação');

-- TipoContaCorrente (os códigos de ContaContabilPUBO.getContaCorrente)
INSERT INTO TipoContaCorrente (identificador, codigoTipoContaCorrente, descricaoTipoContaCorrente) VALUES (1, 1, 'Célula da receita');
INSERT INTO TipoContaCorrente (identificador, codigoTipoContaCorrente, descricaoTipoContaCorrente) VALUES (2, 2, 'Destinação de recursos');
INSERT INTO TipoContaCorrente (identificador, codigoTipoContaCorrente, descricaoTipoContaCorrente) VALUES (3, 3, 'Célula da despesa');
INSERT INTO TipoContaCorrente (identificador, codigoTipoContaCorrente, descricaoTipoContaCorrente) VALUES (4, 4, 'Fonte de recurso da abertura de crédito');
INSERT INTO TipoContaCorrente (identificador, codigoTipoContaCorrente, descricaoTipoContaCorrente) VALUES (5, 5, 'Conta bancária');
INSERT INTO TipoContaCorrente (identificador, codigoTipoContaCorrente, descricaoTipoContaCorrente) VALUES (6, 6, 'Credor');
INSERT INTO TipoContaCorrente (identificador, codigoTipoContaCorrente, descricaoTipoContaCorrente) VALUES (7, 7, 'Empenho');
INSERT INTO TipoContaCorrente (identificador, codigoTipoContaCorrente, descricaoTipoContaCorrente) VALUES (8, 8, 'Dedução da receita');
INSERT INTO TipoContaCorrente (identificador, codigoTipoContaCorrente, descricaoTipoContaCorrente) VALUES (9, 9, 'Especificação da unidade gestora');
INSERT INTO TipoContaCorrente (identificador, codigoTipoContaCorrente, descricaoTipoContaCorrente) VALUES (10, 10, 'Precatório');
INSERT INTO TipoContaCorrente (identificador, codigoTipoContaCorrente, descricaoTipoContaCorrente) VALUES (11, 11, 'Dívida fundada');
INSERT INTO TipoContaCorrente (identificador, codigoTipoContaCorrente, descricaoTipoContaCorrente) VALUES (12, 12, 'Responsável por dano ao patrimônio');
INSERT INTO TipoContaCorrente (identificador, codigoTipoContaCorrente, descricaoTipoContaCorrente) VALUES (13, 13, 'Consórcio');
INSERT INTO TipoContaCorrente (identificador, codigoTipoContaCorrente, descricaoTipoContaCorrente) VALUES (14, 14, 'Contrato ou convênio');
INSERT INTO TipoContaCorrente (identificador, codigoTipoContaCorrente, descricaoTipoContaCorrente) VALUES (15, 15, 'Tipo de ação e projeto/atividade');
INSERT INTO TipoContaCorrente (identificador, codigoTipoContaCorrente, descricaoTipoContaCorrente) VALUES (16, 16, 'Dívida mobiliária');

-- TipoContaBancaria
INSERT INTO TipoContaBancaria (identificador, codigoTipoContaBancaria, descricaoTipoContaBancaria) VALUES (1, 1, 'Conta movimento');
INSERT INTO TipoContaBancaria (identificador, codigoTipoContaBancaria, descricaoTipoContaBancaria) VALUES (2, 2, 'Conta vinculada');
INSERT INTO TipoContaBancaria (identificador, codigoTipoContaBancaria, descricaoTipoContaBancaria) VALUES (3, 3, 'Aplicação financeira');

-- TipoEspecificacaoUnidadeGestora
INSERT INTO TipoEspecificacaoUnidadeGestora (identificador, codigoTipoEspecificacaoUnidadeGestora, descricaoTipoEspecificacaoUnidadeGestora) VALUES (1, 1, 'Unidade gestora da administração direta');
INSERT INTO TipoEspecificacaoUnidadeGestora (identificador, codigoTipoEspecificacaoUnidadeGestora, descricaoTipoEspecificacaoUnidadeGestora) VALUES (2, 2, 'Autarquia');
INSERT INTO TipoEspecificacaoUnidadeGestora (identificador, codigoTipoEspecificacaoUnidadeGestora, descricaoTipoEspecificacaoUnidadeGestora) VALUES (3, 3, 'Fundação');
INSERT INTO TipoEspecificacaoUnidadeGestora (identificador, codigoTipoEspecificacaoUnidadeGestora, descricaoTipoEspecificacaoUnidadeGestora) VALUES (4, 4, 'Fundo');

-- ElencoContaPadrao (elenco de contas padrão do TCE; 63 e 64 = bens móveis e imóveis, pedidos pelo movimento de bens)
INSERT INTO ElencoContaPadrao (identificador, numeroSequencial, codigoConta, nomeConta, indicativoContaAnalitica, numeroNivel) VALUES (1, 1, '1', 'Ativo', FALSE, 1);
INSERT INTO ElencoContaPadrao (identificador, numeroSequencial, codigoConta, nomeConta, indicativoContaAnalitica, numeroNivel, identificadorElencoContaPadrao) VALUES (2, 2, '1.1.1.1', 'Caixa', TRUE, 4, 1);
INSERT INTO ElencoContaPadrao (identificador, numeroSequencial, codigoConta, nomeConta, indicativoContaAnalitica, numeroNivel, identificadorElencoContaPadrao) VALUES (3, 3, '1.1.1.2', 'Bancos conta movimento', TRUE, 4, 1);
INSERT INTO ElencoContaPadrao (identificador, numeroSequencial, codigoConta, nomeConta, indicativoContaAnalitica, numeroNivel, identificadorElencoContaPadrao) VALUES (4, 4, '1.1.1.3', 'Aplicações financeiras', TRUE, 4, 1);
INSERT INTO ElencoContaPadrao (identificador, numeroSequencial, codigoConta, nomeConta, indicativoContaAnalitica, numeroNivel, identificadorElencoContaPadrao) VALUES (63, 63, '1.4.2.1', 'Bens móveis', TRUE, 4, 1);
INSERT INTO ElencoContaPadrao (identificador, numeroSequencial, codigoConta, nomeConta, indicativoContaAnalitica, numeroNivel, identificadorElencoContaPadrao) VALUES (64, 64, '1.4.2.2', 'Bens imóveis', TRUE, 4, 1);
INSERT INTO ElencoContaPadrao (identificador, numeroSequencial, codigoConta, nomeConta, indicativoContaAnalitica, numeroNivel) VALUES (100, 100, '2', 'Passivo', FALSE, 1);
INSERT INTO ElencoContaPadrao (identificador, numeroSequencial, codigoConta, nomeConta, indicativoContaAnalitica, numeroNivel, identificadorElencoContaPadrao) VALUES (124, 124, '2.2.2.1', 'Operações de crédito internas', TRUE, 4, 100);

-- ContaContabilPlanoUnico (plano de contas único do TCE, em vigor desde 2008; algumas contas de cada grupo usado pelas telas;
-- o balancete razão nomeia as contas totalizadoras pela conta vigente no ano, entre as duas datas)
INSERT INTO ContaContabilPlanoUnico (identificador, codigoConta, nomeConta, indicativoContaAnalitica, identificadorNaturezaSaldo, identificadorSistemaContas, dataAtivacao, dataDesativacao) VALUES (1, 111110100, 'Caixa', TRUE, 1, 2, '2008-01-01', '2099-12-31');
INSERT INTO ContaContabilPlanoUnico (identificador, codigoConta, nomeConta, indicativoContaAnalitica, identificadorNaturezaSaldo, identificadorSistemaContas, identificadorTipoContaCorrente, dataAtivacao, dataDesativacao) VALUES (2, 111120100, 'Bancos conta movimento', TRUE, 1, 2, 5, '2008-01-01', '2099-12-31');
INSERT INTO ContaContabilPlanoUnico (identificador, codigoConta, nomeConta, indicativoContaAnalitica, identificadorNaturezaSaldo, identificadorSistemaContas, identificadorTipoContaCorrente, dataAtivacao, dataDesativacao) VALUES (3, 115110100, 'Aplicações financeiras', TRUE, 1, 2, 5, '2008-01-01', '2099-12-31');
INSERT INTO ContaContabilPlanoUnico (identificador, codigoConta, nomeConta, indicativoContaAnalitica, identificadorNaturezaSaldo, identificadorSistemaContas, dataAtivacao, dataDesativacao) VALUES (4, 142110100, 'Bens móveis', TRUE, 1, 3, '2008-01-01', '2099-12-31');
INSERT INTO ContaContabilPlanoUnico (identificador, codigoConta, nomeConta, indicativoContaAnalitica, identificadorNaturezaSaldo, identificadorSistemaContas, dataAtivacao, dataDesativacao) VALUES (5, 142910100, 'Bens imóveis', TRUE, 1, 3, '2008-01-01', '2099-12-31');
INSERT INTO ContaContabilPlanoUnico (identificador, codigoConta, nomeConta, indicativoContaAnalitica, identificadorNaturezaSaldo, identificadorSistemaContas, dataAtivacao, dataDesativacao) VALUES (6, 211110100, 'Fornecedores a pagar', TRUE, 2, 2, '2008-01-01', '2099-12-31');
INSERT INTO ContaContabilPlanoUnico (identificador, codigoConta, nomeConta, indicativoContaAnalitica, identificadorNaturezaSaldo, identificadorSistemaContas, identificadorTipoContaCorrente, dataAtivacao, dataDesativacao) VALUES (7, 411120200, 'Receita de impostos sobre o patrimônio', TRUE, 2, 1, 1, '2008-01-01', '2099-12-31');
INSERT INTO ContaContabilPlanoUnico (identificador, codigoConta, nomeConta, indicativoContaAnalitica, identificadorNaturezaSaldo, identificadorSistemaContas, identificadorTipoContaCorrente, dataAtivacao, dataDesativacao) VALUES (8, 193290201, 'Créditos empenhados a liquidar', TRUE, 1, 5, 7, '2008-01-01', '2099-12-31');
INSERT INTO ContaContabilPlanoUnico (identificador, codigoConta, nomeConta, indicativoContaAnalitica, identificadorNaturezaSaldo, identificadorSistemaContas, dataAtivacao, dataDesativacao) VALUES (9, 110000000, 'Ativo financeiro', FALSE, 1, 2, '2008-01-01', '2099-12-31');
-- Contas raiz da despesa, da receita e da dedução da receita: os lançamentos da classe 3, 4 e 9 são feitos
-- nelas, com a natureza em codigoContaReceitaDespesa; a receita e a dedução levam a célula da receita.
INSERT INTO ContaContabilPlanoUnico (identificador, codigoConta, nomeConta, indicativoContaAnalitica, identificadorNaturezaSaldo, identificadorSistemaContas, identificadorTipoContaCorrente, dataAtivacao, dataDesativacao) VALUES (10, 300000000, 'Despesa', FALSE, 1, 1, 3, '2008-01-01', '2099-12-31');
INSERT INTO ContaContabilPlanoUnico (identificador, codigoConta, nomeConta, indicativoContaAnalitica, identificadorNaturezaSaldo, identificadorSistemaContas, identificadorTipoContaCorrente, dataAtivacao, dataDesativacao) VALUES (11, 400000000, 'Receita', FALSE, 2, 1, 1, '2008-01-01', '2099-12-31');
INSERT INTO ContaContabilPlanoUnico (identificador, codigoConta, nomeConta, indicativoContaAnalitica, identificadorNaturezaSaldo, identificadorSistemaContas, identificadorTipoContaCorrente, dataAtivacao, dataDesativacao) VALUES (12, 900000000, 'Dedução da receita', FALSE, 1, 1, 1, '2008-01-01', '2099-12-31');

-- EspecificacaoReceitaIntegral: lida só pelo SQL do balancete razão (LancamentoContabilPUDAO.balanceteRazaoPre,
-- que dá às contas 4xxxxxxxx e 9xxxxxxxx, também às totalizadoras, o nome da receita pelo código completo);
-- não há classe mapeada para ela, então é criada aqui.
CREATE TABLE EspecificacaoReceitaIntegral (identificador INTEGER NOT NULL PRIMARY KEY, codigoEspecificacaoReceita INTEGER, descricaoEspecificacaoReceita VARCHAR(255));
INSERT INTO EspecificacaoReceitaIntegral (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (10000000, 10000000, 'Receitas Correntes');
INSERT INTO EspecificacaoReceitaIntegral (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (11000000, 11000000, 'Receita Tributária');
INSERT INTO EspecificacaoReceitaIntegral (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (11100000, 11100000, 'Impostos');
INSERT INTO EspecificacaoReceitaIntegral (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (11120000, 11120000, 'Impostos sobre o Patrimônio e a Renda');
INSERT INTO EspecificacaoReceitaIntegral (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (11120200, 11120200, 'Imposto sobre a Propriedade Predial e Territorial Urbana');
INSERT INTO EspecificacaoReceitaIntegral (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (11130000, 11130000, 'Impostos sobre a Produção e a Circulação');
INSERT INTO EspecificacaoReceitaIntegral (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (11130500, 11130500, 'Imposto sobre Serviços de Qualquer Natureza');
INSERT INTO EspecificacaoReceitaIntegral (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (11210000, 11210000, 'Taxas pelo Exercício do Poder de Polícia');
INSERT INTO EspecificacaoReceitaIntegral (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (17210102, 17210102, 'Cota-Parte do Fundo de Participação dos Municípios');
INSERT INTO EspecificacaoReceitaIntegral (identificador, codigoEspecificacaoReceita, descricaoEspecificacaoReceita) VALUES (17220101, 17220101, 'Cota-Parte do ICMS');

-- Mensagens dos registros contábeis I (plano de contas, lançamentos, movimentos, receita).
-- [registrosContabeis] fim

-- [remessa] início
-- Importação, exportação, validação das regras, pacote da remessa e volta de competência.
-- [remessa] fim
-- [atoPessoal II] início
-- atoPessoal II: reintegração/readmissão, alteração de aposentadoria, avisos da aposentadoria e a importação de reintegração/readmissão.
-- [atoPessoal II] fim

-- [registrosContabeis II] início
-- registrosContabeis II: mensagens das aplicações financeiras, contas bancárias, dívidas e movimentos,
-- restos a pagar (inscrição, baixa, estorno, cancelamento, transferência) e prestação de contas de adiantamento.
-- [registrosContabeis II] fim
-- [verpessoal] início
-- [verpessoal] fim

-- textos faltantes

-- [tabelas da remessa] início
-- Cadastro das tabelas de movimento (relatório Extratos de Movimento e volta de competência).
INSERT INTO Sistema (identificador) VALUES (1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (1, 'LancamentoContabil', 1, FALSE, 1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (2, 'LancamentoContabilPlanoUnico', 2, FALSE, 1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (3, 'MovimentoContabil', 3, FALSE, 1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (4, 'MovimentoContabilPlanoUnico', 4, FALSE, 1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (5, 'MovimentoBens', 5, FALSE, 1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (6, 'MovimentoBensPlanoUnico', 6, FALSE, 1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (7, 'ReceitaArrecadada', 7, FALSE, 1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (8, 'MovimentoDivida', 8, FALSE, 1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (9, 'Empenho', 9, FALSE, 1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (10, 'ReforcoEmpenho', 10, FALSE, 1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (11, 'EstornoEmpenho', 11, FALSE, 1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (12, 'Subempenho', 12, FALSE, 1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (13, 'EstornoSubempenho', 13, FALSE, 1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (14, 'Liquidacao', 14, FALSE, 1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (15, 'EstornoLiquidacao', 15, FALSE, 1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (16, 'PagamentoEmpenho', 16, FALSE, 1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (17, 'EstornoPagamento', 17, FALSE, 1);
INSERT INTO Tabela (identificador, nome, numeroPrecedencia, indicativoBasica, identificadorSistema) VALUES (18, 'Desembolso', 18, FALSE, 1);
-- [tabelas da remessa] fim

-- Mensagens por código, em ordem de código.
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (0, 'Não foi possível carregar a competência liberada.', 'Tente de novo. Se o erro continuar, feche e abra o programa.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1, 'Relatório gerado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5, 'Consulta efetuada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1015, 'Tipo de cargo não cadastrado.', 'Confira o código do tipo de cargo no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1016, 'Tipo de cotação {0} não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1017, 'Comissão de licitação não encontrada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1018, 'Tipo de objeto da licitação {0} não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1019, 'Modalidade de licitação {0} não cadastrada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1020, 'Tipo de licitação {0} não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1021, 'Processo licitatório não encontrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1022, 'Tipo de participação na licitação {0} não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1023, 'Participante da licitação não encontrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1024, 'Item da licitação não encontrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1025, 'Contrato não encontrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1026, 'Tipo de certidão {0} não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1027, 'Tipo de convênio {0} não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1028, 'Tipo de participação no convênio {0} não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1029, 'Convênio não encontrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1030, 'Participante do convênio não encontrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1031, 'Tipo de ato de pessoal não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1032, 'Já existe um ato de aposentadoria com este número e tipo de ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1033, 'Motivo da licença não cadastrado.', 'Confira o código do motivo da licença no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1034, 'Ato de aposentadoria não encontrado.', 'Importe antes o ato de aposentadoria.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1035, 'Estado civil não cadastrado.', 'Confira o código do estado civil no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1036, 'Modalidade de aposentadoria não cadastrada.', 'Confira o código da modalidade de aposentadoria no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1037, 'Tipo de decisão da reintegração não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1039, 'Falecimento do servidor não encontrado.', 'Importe antes o falecimento do servidor.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1040, 'Pensão por morte não encontrada.', 'Importe antes a pensão por morte.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1041, 'Tipo de provento ou desconto não cadastrado.', 'Confira o código do tipo de provento ou desconto no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1042, 'Ato de pessoal não encontrado.', 'Importe antes o ato de pessoal.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1043, 'Origem do tempo de serviço não cadastrada.', 'Confira o código da origem do tempo de serviço no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1045, 'Já existe um ato de reenquadramento com este número e tipo de ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1303, 'Não foi possível consultar os dados no banco.', 'Tente de novo. Se o erro continuar, feche e abra o programa.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1304, 'Não foi possível incluir os dados no banco.', 'Confira os dados e tente de novo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1305, 'Função desconhecida: a operação pedida não existe.', 'Informe o suporte do programa.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1306, 'Não há competência liberada; a operação não pode ser feita.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1307, 'Não há competência liberada; a operação não pode ser feita.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1309, 'Não foi possível excluir os dados do banco.', 'Tente de novo. Se o erro continuar, feche e abra o programa.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1310, 'Não foi possível alterar os dados no banco.', 'Confira os dados e tente de novo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1311, 'A data deve estar dentro do período da competência liberada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1312, 'Erro ao tratar o registro importado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1313, 'Data inválida em "{0}": o ano deve estar entre 1900 e 2100.', 'Corrija a data.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1320, 'A unidade gestora não tem competência liberada.', 'Confira a competência inicial na configuração do programa.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1321, 'A competência {0} não existe na tabela de competências.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1391, 'O tipo de atualização {0} não existe ou não vale na competência.', 'Escolha outro tipo de atualização.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1404, 'Informe o texto jurídico da atualização do cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1414, 'Informe o tipo de texto jurídico.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1422, 'Texto jurídico excluído, com as suas publicações e arquivos.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1426, 'A data da lei autorizativa da dívida é posterior ao fim da competência.', 'Informe uma data até o fim da competência.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1538, 'Cotação incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1539, 'Já existe cotação deste participante para este item da licitação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1540, 'Informe a quantidade do item cotado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1541, 'Informe o valor total cotado do item.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1542, 'Informe o número de ordem de classificação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1543, 'Já existe cotação com este número de ordem de classificação para o item.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1544, 'Informe se o participante é o vencedor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1545, 'O participante da licitação desta cotação não existe mais.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1546, 'O item da licitação desta cotação não existe mais.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1547, 'A cotação foi excluída e não está mais disponível.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1548, 'Informe o número do contrato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1549, 'Informe o texto jurídico do contrato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1550, 'Informe a data de assinatura do contrato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1551, 'Informe a data de vencimento do contrato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1553, 'Informe o nome do contratado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1554, 'Informe o tipo de pessoa do contratado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1555, 'A data de vencimento não pode ser anterior à data de assinatura.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1556, 'CPF ou CNPJ do contratado inválido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1557, 'Informe a data de autorização do órgão estadual.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1558, 'Contrato incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1559, 'Já existe contrato com este texto jurídico.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1560, 'A data de assinatura não pode ser anterior à data de homologação do processo licitatório.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1561, 'O processo licitatório do contrato não existe mais.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1562, 'O texto jurídico do contrato não existe mais.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1563, 'O contrato superior não existe mais.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1564, 'O tipo de pessoa do contratado não existe mais.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1565, 'A data de autorização não pode ser posterior à data de assinatura.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1566, 'Reenquadramento incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1567, 'Informe o servidor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1568, 'Informe o cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1569, 'Informe o cargo reenquadrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1570, 'Informe o grupo, a referência e o nível.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1571, 'Informe o número do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1572, 'Informe a data de publicação do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1589, 'Cotação alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1590, 'Cotação excluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1591, 'Contrato alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1592, 'Contrato excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1593, 'Reenquadramento alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1594, 'Reenquadramento removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1603, 'A competência não pode ser zero.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1627, 'Já existe uma baixa deste resto a pagar com esta data e esta nota de liquidação.', 'Altere a data ou a nota de liquidação.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1628, 'Este resto a pagar já está inscrito (mesmo ano, unidade orçamentária, empenho e subempenho).', 'Confira o empenho ou altere a inscrição existente.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1629, 'Inscrição de restos a pagar não encontrada.', 'Importe antes a inscrição de restos a pagar.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1630, 'Tipo de recurso antecipado não cadastrado.', 'Confira o código do tipo de recurso antecipado no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1631, 'Empenho não encontrado.', 'Importe antes o empenho.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1632, 'Subempenho não encontrado.', 'Importe antes o subempenho.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1633, 'Já existe uma conta contábil com este ano de criação, código e indicativo de conta analítica.', 'Altere o código da conta ou o ano de criação.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1634, 'Tipo de conta contábil não cadastrado.', 'Confira o código do tipo de conta contábil no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1635, 'Tipo de dívida não cadastrado.', 'Confira o código do tipo de dívida no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1636, 'Já existe uma dívida com este número de contrato.', 'Informe outro número de contrato.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1637, 'Já existe um cancelamento deste resto a pagar nesta data.', 'Informe outra data de cancelamento.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1638, 'Natureza do saldo não cadastrada.', 'Confira o código da natureza do saldo no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1639, 'A data de cancelamento deve estar dentro da competência liberada.', 'Informe uma data da competência liberada.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1640, '{0}: conta contábil não encontrada.', 'Importe antes a conta contábil.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1641, 'Tipo de lançamento não cadastrado.', 'Confira o código do tipo de lançamento no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1642, 'Tipo de movimento contábil não cadastrado.', 'Confira o código do tipo de movimento contábil no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1643, 'Já existe um lançamento contábil com este número de slip, número sequencial e competência.', 'Altere o número de slip ou o número sequencial.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1644, 'Tipo de movimento não cadastrado.', 'Confira o código do tipo de movimento no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1645, 'Já existe um movimento de bens para este mês, conta contábil e tipo de movimento.', 'Altere o registro existente em vez de incluir outro.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1646, 'Já existe um movimento contábil para este mês, conta contábil e tipo de movimento.', 'Altere o registro existente em vez de incluir outro.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1647, 'Tipo de movimento da dívida não cadastrado.', 'Confira o código do tipo de movimento da dívida no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1648, 'Não há dívida cadastrada com o número de contrato informado na conta corrente.', 'Cadastre a dívida antes do lançamento.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1649, 'Já existe um movimento desta dívida com esta data e este tipo de movimento.', 'Altere a data ou o tipo do movimento.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1650, 'Já existe uma receita arrecadada para este mês, especificação da receita, fonte de recurso, grupo de fontes e indicador de uso.', 'Altere o registro existente em vez de incluir outro.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1651, 'Tipo de pessoa {0} não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1652, 'Já existe uma transferência deste resto a pagar nesta data.', 'Informe outra data de transferência.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1653, 'Já existe um ato de contratação com este número e tipo de ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1654, 'Motivo do desligamento não cadastrado.', 'Confira o código do motivo do desligamento no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1655, 'Já existe um ato de desligamento com este número e tipo de ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1656, 'Sexo não cadastrado.', 'Confira o código do sexo no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1657, 'Demissão/exoneração do servidor não encontrada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1658, 'Já existe um servidor com esta matrícula.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1659, 'Já existe diretoria com esta data de início de gestão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1660, 'Diretoria da empresa não encontrada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1661, 'Membro já cadastrado nesta diretoria com esta data de posse.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1662, 'Informe o órgão e a unidade orçamentária.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1663, 'O CPF/CNPJ do credor não é válido para o tipo de pessoa escolhido.', 'Confira o número e o tipo de pessoa.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1664, 'O ano do empenho deve ter quatro dígitos.', 'Informe o ano com quatro dígitos.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1665, 'Inscrição de restos a pagar de exercícios anteriores incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1666, 'Inscrição de restos a pagar de exercícios anteriores alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1667, 'Inscrição de restos a pagar de exercícios anteriores removida com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1668, 'O ano do empenho é posterior à competência.', 'Informe um ano de empenho até o ano da competência.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1669, 'A transferência de {0} de restos não processados para processados do empenho {1} é maior que o valor não processado disponível ({2}) do exercício {3} da unidade orçamentária {4}.', 'Confira os valores transferidos.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1670, 'Não foi possível conferir os valores dos restos a pagar.', 'Tente de novo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1671, 'O cancelamento de {0} de restos processados do empenho {1} é maior que o valor processado total ({2}) do exercício {3} da unidade orçamentária {4}.', 'Confira os valores cancelados.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1672, 'O cancelamento de {0} de restos não processados do empenho {1} é maior que o valor não processado disponível ({2}) do exercício {3} da unidade orçamentária {4}.', 'Confira os valores cancelados.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1673, 'O pagamento de {0} de restos do empenho {1} é maior que o valor disponível para pagamento ({2}) do exercício {3} da unidade orçamentária {4}.', 'Confira os valores pagos.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1674, 'Tipo de desligamento não cadastrado.', 'Confira o código do tipo de desligamento no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1675, 'Os pagamentos, descontados os estornos, somam {0} no empenho {1}, mais que o valor processado disponível ({2}) do exercício {3} da unidade orçamentária {4}.', 'Confira as baixas e os estornos.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (1676, 'O convênio superior não existe mais.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2007, 'Informe o tipo de participação no convênio.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2008, 'Informe o CNPJ do participante.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2009, 'Informe o nome do participante.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2010, 'Informe o valor da participação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2011, 'Informe o percentual de participação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2012, 'Não foi possível incluir o participante do convênio.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2013, 'Participante do convênio incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2014, 'Preencha os campos obrigatórios.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2015, 'O percentual de participação não pode passar de 100.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2016, 'CNPJ do participante do convênio inválido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2017, 'Informe a data da impugnação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2018, 'Informe a data do julgamento da impugnação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2019, 'Data da impugnação inválida.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2020, 'A data do julgamento não pode ser anterior à data da impugnação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2021, 'Impugnação do pregão incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2022, 'Não foi possível incluir a impugnação do pregão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2023, 'A soma dos valores de participação passa do valor do convênio.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2024, 'Informe a data de início de vigência do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2025, 'Informe a data prevista para o fim da disposição.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2026, 'A data prevista para o fim da disposição não pode ser anterior à data de início de vigência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2029, 'Impugnação do pregão alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2030, 'Impugnação do pregão excluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2031, 'Participante do convênio alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2032, 'Participante do convênio excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2033, 'Já existe impugnação com esta data para o processo licitatório.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2035, 'Participante já cadastrado neste convênio.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2036, 'Informe o valor ou o percentual de participação, não os dois.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2040, 'Afastamento por disposição incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2041, 'Já existe um ato de afastamento por disposição com este número e tipo de ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2042, 'Informe o grupo, a referência ou o nível.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2043, 'Informe o texto jurídico da atualização do grupo/referência/nível.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2044, 'Grupo/referência/nível incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2045, 'Este grupo/referência/nível já existe para o cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2048, 'Afastamento por disposição alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2049, 'Afastamento por disposição removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2050, 'Grupo/referência/nível alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2051, 'Grupo/referência/nível removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2052, 'Informe a data de início de vigência antes da data de fim da disposição.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2053, 'Este grupo/referência/nível já foi extinto e não pode ser criado novamente.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2068, 'Informe o nome do órgão cedente.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2069, 'Informe o nome do órgão cessionário.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2077, 'Grupo/referência/nível do cargo não encontrado: {0}.', 'Importe antes o grupo/referência/nível do cargo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2079, 'Tipo de quadro de pessoal {0} não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2083, 'Já existe esta atualização para o grupo/referência/nível com o mesmo tipo de atualização.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2084, 'O grupo/referência/nível está vinculado a especialidades de concurso e não pode ser removido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2085, 'Só se pode extinguir um grupo/referência/nível já criado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2091, 'O tipo de atualização 2 não é aceito na importação de grupo/referência/nível.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2202, 'Informe a descrição do objeto do convênio.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2203, 'Informe o nome do responsável jurídico.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2204, 'Informe a data de assinatura do convênio.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2205, 'Informe a data de fim da vigência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2206, 'Informe o valor do convênio.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2207, 'Informe a data da lei autorizativa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2208, 'Informe a data de autorização do executivo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2209, 'Informe o tipo de convênio.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2210, 'Informe o texto jurídico do convênio.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2211, 'Data de autorização do executivo inválida.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2212, 'Data de assinatura inválida.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2213, 'Data de fim da vigência inválida.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2214, 'Convênio incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2215, 'Já existe convênio com este número.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2216, 'Convênio alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2217, 'Convênio excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2218, 'O convênio não pode ser excluído: há empenhos ligados a ele.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2301, 'Processo licitatório incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2302, 'Não foi possível incluir o processo licitatório.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2303, 'Processo licitatório alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2304, 'Processo licitatório excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2305, 'O processo licitatório não pode ser excluído: há registros ligados a ele (empenhos, contratos, itens, participantes).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2306, 'Já existe processo licitatório com este número.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2401, 'Informe o número da portaria de designação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2402, 'Informe a data de início da designação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2403, 'Informe a data de fim da designação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2404, 'Informe a data de homologação do pregoeiro pelo órgão estadual.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2405, 'Informe o nome do membro.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2406, 'Informe o CPF do membro.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2407, 'Número de CPF inválido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2408, 'A data de início da designação deve ser anterior à data de fim.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2409, 'A data de início da designação não pode ser anterior à designação da comissão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2410, 'A data de fim da designação não pode ser anterior à data de início.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2411, 'Membro da comissão de licitação incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2412, 'Já existe membro com este CPF e esta data de início na comissão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2413, 'Membro da comissão de licitação excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2414, 'Membro da comissão de licitação alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2415, 'A comissão já tem um presidente.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2416, 'Informe se o membro é o presidente da comissão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2505, 'Informe a unidade gestora.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2506, 'Certidão já cadastrada para este participante do convênio.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2507, 'Certidão do conveniado incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2508, 'Informe o tipo da certidão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2509, 'Informe o número da certidão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2510, 'Informe a data de emissão da certidão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2511, 'Informe a data de validade da certidão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2512, 'A data de emissão da certidão não pode ser posterior à data de assinatura do convênio.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2513, 'A data de validade da certidão não pode ser anterior à data de assinatura do convênio.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2514, 'Certidão já cadastrada para este participante da licitação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2515, 'Certidão do participante da licitação incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2516, 'A data de emissão da certidão não pode ser posterior à abertura do certame.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2517, 'A data de validade da certidão não pode ser anterior à abertura do certame.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2518, 'Membro já cadastrado nesta diretoria com esta data de posse.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2519, 'Membro da diretoria incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2520, 'Informe a data de posse.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2521, 'Informe o CPF do membro.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2522, 'A data de renúncia ou de término do mandato não pode ser anterior à data de posse.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2523, 'A data de posse não pode ser anterior ao início da gestão da diretoria.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2524, 'A data de posse não pode ser posterior ao fim da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2525, 'Número de CPF inválido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2526, 'Já existe um ato de desligamento com este número e tipo de ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2527, 'Desligamento incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2528, 'Informe o servidor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2529, 'Informe o cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2530, 'Informe o número do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2531, 'Informe o motivo do desligamento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2534, 'Certidão do conveniado alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2535, 'Certidão do conveniado excluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2536, 'Certidão do participante da licitação alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2537, 'Certidão do participante da licitação excluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2538, 'Desligamento alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2539, 'Desligamento removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2541, 'Membro da diretoria alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2542, 'Membro da diretoria excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2543, 'Já existe esta especialidade para o concurso e o grupo/referência/nível.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2544, 'Especialidade incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2545, 'Informe o número da especialidade.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2546, 'Especialidade alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2547, 'Especialidade removida com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2548, 'Informe o grupo/referência/nível da especialidade.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2549, 'Estorno de liquidação incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2550, 'Estorno de liquidação alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2551, 'Estorno de liquidação excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2552, 'Já existe estorno desta liquidação com a mesma data.', 'Informe outra data de estorno.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2553, 'Informe a data do estorno da liquidação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2554, 'A data do estorno não pode ser anterior à data da liquidação.', 'Corrija a data do estorno.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2555, 'Informe a descrição da especialidade.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2556, 'Informe a quantidade de vagas oferecidas (maior que zero).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2558, 'Informe o valor previsto de vencimento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2560, 'Informe o valor do estorno da liquidação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2561, 'Informe o nome do membro.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2562, 'Informe a descrição do cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2563, 'Informe o valor dos honorários.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2564, 'Informe o valor da verba de representação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2565, 'Informe o valor das outras vantagens.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2566, 'Informe o motivo do estorno da liquidação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2567, 'A competência não está dentro do período de vigência do motivo de desligamento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2568, 'A data do estorno da liquidação deve estar no período da competência.', 'Corrija a data do estorno.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2569, 'Informe a data de início de vigência do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2570, 'Informe a data de publicação do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2571, 'Informe se o servidor está respondendo a processo administrativo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2572, 'Informe se o servidor tem débito com a administração pública.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2573, 'A data de homologação não pode ser posterior ao fim do período da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2574, 'A data de publicação não pode ser posterior ao fim do período da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2575, 'Informe o tipo de desligamento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2601, 'A data de homologação do item não pode ser anterior à abertura do certame.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2602, 'Informe a data de homologação do item.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2603, 'Informe o número sequencial do item.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2604, 'Já existe item com este número sequencial no processo licitatório.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2605, 'Item da licitação incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2606, 'O item da licitação foi excluído e não está mais disponível.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2607, 'Informe a descrição do item.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2608, 'Informe a quantidade solicitada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2609, 'Informe o número do lote.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2610, 'Item da licitação alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2611, 'Item da licitação excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2612, 'A data de homologação não pode ser posterior ao fim da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2701, 'Já existe comissão com este número sequencial e esta data de designação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2702, 'A comissão de licitação foi excluída e não está mais disponível.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2703, 'Informe o número do processo licitatório.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2704, 'Informe a modalidade da licitação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2705, 'Informe a descrição do objeto da licitação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2706, 'Informe o valor da garantia da proposta.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2707, 'Informe a data de homologação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2708, 'Informe a data limite de entrega das propostas.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2709, 'Informe o nome do responsável jurídico.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2710, 'Informe a data de aprovação da assessoria jurídica.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2711, 'Informe a data de abertura do certame.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2712, 'Informe a data de elaboração da planilha de custos.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2713, 'Informe a data da pesquisa de preços.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2714, 'Informe o CPF do pregoeiro.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2715, 'Informe o órgão de referência de preço.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2716, 'Informe o texto jurídico (edital) do processo licitatório.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2717, 'Informe o tipo de cotação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2718, 'Informe o tipo de objeto da licitação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2719, 'Informe a comissão da licitação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2720, 'A data limite de entrega das propostas não pode ser anterior à data de publicação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2721, 'A data de aprovação jurídica não pode ser posterior à data de publicação do edital.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2722, 'Informe a data de designação da comissão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2723, 'Informe a data de fim do prazo de designação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2724, 'Informe o tipo da comissão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2725, 'A data de designação não pode ser posterior à data de extinção da comissão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2726, 'Comissão de licitação incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2728, 'Informe o número do edital.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2729, 'Informe o tipo de licitação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2731, 'Informe a data de início da gestão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2732, 'Diretoria da empresa incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2733, 'Já existe diretoria com esta data de início de gestão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2734, 'A data de fim da gestão não pode ser anterior à data de início.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2735, 'A data de eleição não pode ser posterior ao início da gestão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2736, 'A data de posse não pode ser anterior ao início da gestão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2737, 'A data de desistência não pode ser posterior ao fim do período da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2738, 'Comissão de licitação alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2739, 'Comissão de licitação excluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2740, 'Diretoria da empresa alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2741, 'Diretoria da empresa excluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2742, 'Informe a data de posse.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2743, 'Informe o número sequencial da comissão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2744, 'Informe a finalidade da comissão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2745, 'Informe a data de eleição.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2746, 'A comissão de licitação não pode ser excluída: há processos licitatórios ligados a ela.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2747, 'A data limite de entrega das propostas não pode ser posterior à data de homologação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2748, 'A data de abertura do certame não pode ser posterior à data de homologação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2749, 'A data da planilha de custos não pode ser posterior à data de homologação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2750, 'A data da pesquisa de preços não pode ser posterior à data de homologação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2751, 'Informe o tipo de comissão ou equipe de apoio.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2752, 'Processo licitatório {0}: convite com menos de três convidados.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2753, 'Processo licitatório {0}: falta o bloqueio orçamentário.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2754, 'Processo licitatório {0}: participante sem certidões.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2755, 'Processo licitatório {0}: faltam as certidões dos participantes.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2756, 'Não foi possível conferir os processos licitatórios.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2757, 'Processo licitatório {0}: faltam as cotações.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2758, 'A modalidade não pode deixar de ser pregão: exclua primeiro as impugnações do processo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2759, 'A modalidade não pode deixar de ser convite: exclua primeiro os convidados do processo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2760, 'Processo licitatório {0}: faltam os participantes.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2801, 'O participante da licitação foi excluído e não está mais disponível.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2802, 'Informe o processo licitatório.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2803, 'Informe o CPF do participante.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2804, 'Informe o CNPJ do participante.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2805, 'Informe a data de validade da proposta.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2806, 'Informe o nome do participante.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2807, 'Informe o tipo de participação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2808, 'Informe o tipo de pessoa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2809, 'Participante já cadastrado neste processo licitatório.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2810, 'Participante da licitação incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2811, 'CPF do participante inválido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2812, 'CNPJ do participante inválido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2813, 'Participante da licitação alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2814, 'Participante da licitação excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2901, 'Informe o número da certidão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2902, 'Informe a data de emissão da certidão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2903, 'Informe a data de validade da certidão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2904, 'A data de emissão da certidão não pode ser posterior à data de assinatura do contrato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2905, 'Certidão do contratado incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2906, 'Certidão já cadastrada para este contrato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2907, 'Certidão do contratado alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2908, 'Certidão do contratado excluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (2909, 'A data de validade da certidão não pode ser anterior à data de assinatura do contrato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3001, 'Informe o tipo de pessoa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3002, 'Informe o CPF ou CNPJ do convidado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3003, 'Informe a data de recebimento do convite.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3004, 'Informe o nome do convidado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3005, 'Convidado da licitação incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3006, 'Convidado já cadastrado neste processo licitatório.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3007, 'CNPJ do convidado inválido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3008, 'CPF ou CNPJ do convidado inválido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3009, 'A data de recebimento do convite não pode ser posterior ao fim da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3010, 'A data de recebimento do convite não pode ser posterior à abertura do certame.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3011, 'Já existe um servidor com esta matrícula.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3012, 'Servidor gravado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3013, 'Informe a matrícula do servidor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3014, 'Informe o sexo do servidor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3016, 'Informe a data de nascimento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3019, 'Servidor alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3020, 'Servidor de matrícula {0} não encontrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3021, 'Informe o nome do servidor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3022, 'Informe o nome da mãe do servidor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3023, 'Informe o número do CPF.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3101, 'Informe o participante da licitação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3102, 'Informe o nome do órgão emissor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3103, 'Informe o número do cadastro.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3104, 'Informe a data do cadastro.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3105, 'Informe a data de validade do cadastro.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3106, 'Registro cadastral incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3107, 'Já existe registro cadastral com este órgão emissor e este número para o participante.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3108, 'Registro cadastral excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3109, 'Registro cadastral alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3201, 'Já existe bloqueio com este número sequencial no processo licitatório.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3202, 'Informe a categoria econômica da despesa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3203, 'Informe o grupo de natureza da despesa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3204, 'Informe a modalidade de aplicação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3205, 'Informe o elemento de despesa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3206, 'Informe o tipo de ação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3207, 'Informe o indicador de uso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3208, 'Informe o grupo de fontes de recursos.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3209, 'Informe a especificação da fonte de recurso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3210, 'Informe a data do bloqueio.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3211, 'Informe o valor bloqueado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3212, 'Informe o número sequencial do bloqueio.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3213, 'Data do bloqueio inválida.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3214, 'Bloqueio orçamentário incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3215, 'O registro foi excluído e não está mais disponível.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3216, 'Bloqueio orçamentário alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3217, 'Bloqueio orçamentário excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3218, 'Convidado da licitação excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3219, 'Convidado da licitação alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3220, 'Informe a unidade orçamentária.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3221, 'Informe o projeto ou atividade.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3222, 'Tipo de edital não cadastrado.', 'Confira o código do tipo de edital no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3223, 'Convidado já cadastrado neste processo licitatório.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3224, 'A data do bloqueio não pode ser posterior ao fim da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3301, 'Informe o código do cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3302, 'Informe o tipo do cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3303, 'Informe o tipo de quadro de pessoal.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3304, 'Informe a data de início de vigência do cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3306, 'Cargo incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3307, 'Já existe um cargo com este código, tipo de quadro e data de início de vigência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3308, 'Informe a data de fim de vigência para extinguir o cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3310, 'Cargo alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3311, 'Cargo removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3312, 'Este cargo já tem uma atualização de criação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3313, 'Este cargo já tem uma atualização de alteração com o mesmo texto jurídico.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3314, 'Informe a quantidade de vagas fixada em lei (maior que zero).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3317, 'Registro já existente: a mesma chave já foi informada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3318, 'Só a última atualização do cargo pode ser removida.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3319, 'Só se pode extinguir um cargo já criado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3320, 'Informe o nome do cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3322, 'O cargo não existe: a primeira atualização deve ser a de criação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3401, 'Falecimento incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3402, 'Já existe um ato de pessoal com este número e tipo de ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3403, 'Já existe um ato de falecimento com este número e tipo de ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3404, 'Não existe grupo/referência/nível do cargo para o vencimento informado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3405, 'Informe o servidor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3406, 'Informe o estado civil.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3407, 'Informe o cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3408, 'Informe o grupo/referência/nível.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3409, 'Informe a data de publicação do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3410, 'Informe o número do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3411, 'Informe o número da certidão de óbito.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3412, 'Informe a modalidade de aposentadoria.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3414, 'Aposentadoria incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3415, 'Aposentadoria alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3416, 'Aposentadoria removida com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3419, 'A data de ingresso no cargo não pode ser posterior à data de publicação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3420, 'A data do requerimento não pode ser posterior à data de publicação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3425, 'Falecimento alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3426, 'Falecimento removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3428, 'Informe a causa mortis.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3429, 'Informe se o servidor estava em atividade.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3430, 'Informe a data do falecimento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3435, 'Informe a data de início de vigência do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3436, 'Informe o número do CID para esta modalidade de aposentadoria.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3437, 'Informe a data do laudo de inspeção de saúde.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3501, 'Informe o servidor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3502, 'Informe o cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3503, 'Informe o grupo/referência/nível do vencimento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3505, 'Informe o número do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3506, 'Informe a data de publicação do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3507, 'Informe o desligamento (demissão/exoneração) anterior.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3508, 'Informe o tipo de decisão da reintegração.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3509, 'Reintegração incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3510, 'Readmissão incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3511, 'Já existe um ato de reintegração com este número e tipo de ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3512, 'Reintegração excluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3513, 'Readmissão excluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3514, 'Reintegração alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3515, 'Readmissão alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3516, 'Já existe um ato de readmissão com este número e tipo de ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3600, 'Recebimento por disposição incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3601, 'Já existe um recebimento por disposição com este CPF e data de início.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3602, 'Informe o número do CPF.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3603, 'Número de CPF inválido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3604, 'Informe a data de início da disposição.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3605, 'A data de início da disposição não pode ser posterior ao fim do período da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3606, 'A data de fim da disposição não pode ser anterior à data de início.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3607, 'Recebimento por disposição alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3608, 'Recebimento por disposição removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3701, 'Pensão por morte incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3702, 'Já existe um ato de pensão por morte com este número e tipo de ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3703, 'Informe o servidor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3704, 'Informe o falecimento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3705, 'Informe o número do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3707, 'Pensão por morte alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3708, 'Pensão por morte removida com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3713, 'Informe a data de publicação do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3714, 'Informe a data de início de vigência do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3715, 'Não há tempo de serviço registrado para o ato {0} do servidor {1}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3716, 'Ato de pensão sem proventos registrados (ato {0}, servidor {1}).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3801, 'Informe a origem do tempo de serviço.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3802, 'Informe a quantidade de dias do tempo de serviço.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3803, 'Tempo de serviço incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3804, 'Já existe tempo de serviço registrado para este ato e origem.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3805, 'Tempo de serviço alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3806, 'Tempo de serviço removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3901, 'Já existe um beneficiário com este número sequencial de cota nesta pensão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3902, 'Beneficiário da pensão incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3903, 'Informe o nome do beneficiário.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3904, 'A data do requerimento não pode ser anterior à data de publicação do ato de pensão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3905, 'Beneficiário da pensão alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3906, 'Beneficiário da pensão removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3907, 'Informe o número sequencial da cota.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (3908, 'Informe o valor da cota.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4001, 'Informe o tipo de provento ou desconto.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4002, 'Informe o ano/mês de referência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4003, 'Provento/desconto incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4004, 'Já existe este provento/desconto com o mesmo sequencial, tipo e ano/mês de referência para o ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4005, 'Provento/desconto alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4006, 'Provento/desconto removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4007, 'Ano/mês de referência inválido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4008, 'Informe o sequencial do provento/desconto.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4009, 'Informe o valor do provento/desconto.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4010, 'Informe o nome do provento/desconto.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4101, 'Reversão de aposentadoria incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4102, 'Já existe um ato de reversão de aposentadoria com este número e tipo de ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4103, 'Informe o servidor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4104, 'Informe o cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4105, 'Informe a aposentadoria revertida.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4106, 'Informe o número do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4107, 'Reversão de aposentadoria alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4108, 'Reversão de aposentadoria removida com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4110, 'Informe o grupo/referência/nível.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4111, 'Informe a data de publicação do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4112, 'A data de publicação não pode ser posterior ao fim do período da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4201, 'Já existe desistência de posse para este aprovado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4202, 'Desistência de posse incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4203, 'Informe a data da desistência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4204, 'A data da desistência deve ser posterior à data de homologação do resultado do concurso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4205, 'Desistência de posse alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4206, 'Desistência de posse removida com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4401, 'Já existe um vencimento com este grupo, referência, nível e data de início de vigência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4402, 'Vencimento incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4403, 'Vencimento alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4404, 'Vencimento removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4405, 'Informe o código do grupo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4406, 'Informe o código da referência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4407, 'Informe o código do nível.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4408, 'Informe a data de início de vigência do vencimento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4409, 'Informe o valor do vencimento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4410, 'O vencimento está vinculado a um grupo/referência/nível de cargo e não pode ser removido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4411, 'O vencimento está vinculado a atos de pessoal e não pode ser removido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4412, 'Vencimento {0} não encontrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4413, 'Vencimento do cargo não encontrado para o grupo/referência/nível {0}.', 'Importe antes o vencimento do cargo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4501, 'Admissão por nomeação incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4502, 'Alteração efetuada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4503, 'Admissão por nomeação removida com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4504, 'Resultado de concurso não encontrado para o aprovado informado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4505, 'Registro já existente: a mesma chave já foi informada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4506, 'Informe o servidor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4507, 'Informe o cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4508, 'Informe o número do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4509, 'Informe o grupo/referência/nível.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4510, 'Informe a data de publicação do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4513, 'Já existe um ato de admissão com este número e tipo de ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4514, 'Informe a data de início de vigência do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4515, 'Informe a data da posse.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4601, 'Alteração de aposentadoria incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4602, 'Já existe um ato de alteração de aposentadoria com este número e tipo de ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4603, 'Informe o servidor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4605, 'Informe a aposentadoria alterada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4606, 'Informe o número do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4607, 'Alteração de aposentadoria alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4608, 'Alteração de aposentadoria excluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4610, 'Informe o número sequencial da etapa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4613, 'Informe a descrição da etapa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4614, 'Etapa do concurso incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4618, 'Informe uma data de publicação válida.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4701, 'Já existe um resultado com este número de inscrição para a especialidade.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4702, 'Resultado do concurso incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4703, 'Resultado do concurso alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4704, 'Resultado do concurso removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4705, 'Informe o número de inscrição do aprovado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4706, 'Número de CPF do aprovado inválido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4710, 'Etapa do concurso alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4711, 'Etapa do concurso removida com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4712, 'Já existe uma etapa com este número sequencial no concurso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4714, 'Informe o número do CPF do aprovado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4715, 'Informe o nome do aprovado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4716, 'Informe a classificação do aprovado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4718, 'Informe se o aprovado é portador de deficiência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4719, 'A data de desabilitação não pode ser posterior ao fim do período da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4801, 'Informe o texto jurídico (edital) do concurso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4802, 'A data de validade do concurso não pode ser anterior à data de homologação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4803, 'A data de prorrogação do concurso não pode ser anterior à data de validade.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4805, 'O percentual de vagas para portadores de deficiência deve estar entre 0 e 100.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4806, 'Concurso incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4807, 'Concurso alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4808, 'Concurso removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4809, 'Já existe um concurso para este texto jurídico (edital).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4811, 'Informe o tipo de edital.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4812, 'Informe a data de homologação do resultado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (4813, 'Informe a data de validade do concurso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5001, 'Contratação incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5002, 'Contratação alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5003, 'Contratação removida com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5004, 'Informe o número do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5005, 'Informe o servidor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5006, 'Informe o cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5007, 'Informe a data de publicação do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5011, 'Não foi encontrado vencimento com data de início de vigência para o grupo/referência/nível informado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5012, 'Informe a data de início de vigência do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5014, 'A data de publicação não pode ser posterior ao fim do período da competência liberada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5100, 'Afastamento por licença incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5101, 'Afastamento por licença alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5102, 'Afastamento por licença removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5103, 'Informe o servidor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5104, 'Informe o cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5105, 'Informe o número do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5107, 'Informe a descrição do motivo da licença.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5108, 'Informe a data de publicação do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5109, 'Já existe um ato de afastamento por licença com este número e tipo de ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5111, 'Informe o motivo da licença.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5200, 'Estorno de empenho incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5201, 'Estorno de empenho alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5203, 'Estorno de empenho excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5204, 'Já existe estorno com este número para o empenho.', 'Informe outro número de estorno.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5205, 'Informe o número do estorno do empenho.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5206, 'Informe a data do estorno do empenho.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5207, 'A data do estorno não pode ser anterior à data do empenho.', 'Corrija a data do estorno.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5208, 'Informe o valor do estorno do empenho.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5209, 'Estorno de subempenho incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5210, 'Estorno de subempenho alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5211, 'Estorno de subempenho excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5212, 'Já existe estorno com este número para o subempenho.', 'Informe outro número de estorno.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5213, 'Informe o número do estorno do subempenho.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5214, 'Informe a data do estorno do subempenho.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5215, 'A data do estorno não pode ser anterior à data de emissão do subempenho.', 'Corrija a data do estorno.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5216, 'Informe o valor do estorno do subempenho.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5217, 'Subempenho incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5218, 'Subempenho alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5219, 'Subempenho excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5220, 'Já existe subempenho com este número para o empenho.', 'Informe outro número de subempenho.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5221, 'Informe o número do subempenho.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5222, 'Informe o valor do subempenho.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5223, 'Informe a data de emissão do subempenho.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5224, 'A data de emissão do subempenho não pode ser anterior à data do empenho.', 'Corrija a data de emissão.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5227, 'Só empenhos globais ou estimativos admitem subempenho.', 'Escolha um empenho global ou estimativo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5228, 'Informe o motivo do estorno do subempenho.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5229, 'Informe o histórico.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5230, 'O subempenho não pode ser excluído: há restos a pagar inscritos para ele.', 'Exclua antes a inscrição em restos a pagar.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5231, 'A data do estorno do subempenho deve estar no período da competência.', 'Corrija a data do estorno.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5233, 'A data de emissão do subempenho deve estar no período da competência.', 'Corrija a data de emissão.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5235, 'Empenho ordinário não admite subempenho.', 'Escolha um empenho global ou estimativo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5301, 'Informe o empenho da despesa especial de pessoal.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5303, 'Informe o período de competência da despesa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5304, 'Já existe despesa especial de pessoal para este empenho.', 'Escolha outro empenho.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5305, 'Despesa especial de pessoal incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5306, 'Despesa especial de pessoal alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5307, 'Despesa especial de pessoal excluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5401, 'Resultado da etapa incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5402, 'Resultado da etapa alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5403, 'Resultado da etapa removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5404, 'Já existe um resultado com este número de inscrição para a etapa e a especialidade.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5405, 'Informe o número de inscrição do aprovado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5406, 'Informe o número do CPF do aprovado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5407, 'Número de CPF do aprovado inválido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5408, 'Informe o nome do aprovado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5409, 'Informe a classificação do aprovado na etapa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5501, 'Liquidação incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5502, 'Liquidação alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5503, 'Liquidação excluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5504, 'Já existe liquidação com esta nota, data e empenho.', 'Confira a nota de liquidação e a data.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5505, 'Informe a data da liquidação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5506, 'A data da liquidação não pode ser anterior à data do empenho.', 'Corrija a data da liquidação.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5508, 'O empenho tem subempenhos: escolha o subempenho da liquidação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5509, 'A data da liquidação deve estar no período da competência.', 'Corrija a data da liquidação.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5510, 'Liquidação não encontrada.', 'Importe antes a liquidação.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5601, 'Precatório incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5602, 'Precatório alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5603, 'Precatório excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5604, 'Informe o número do precatório.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5606, 'Já existe precatório com este número na competência.', 'Informe outro número.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5607, 'Informe a data do estorno do pagamento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5608, 'A data do estorno não pode ser anterior à data do pagamento.', 'Corrija a data do estorno.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5609, 'Informe o valor do estorno do pagamento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5610, 'Estorno de pagamento incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5611, 'Já existe estorno deste pagamento com a mesma data.', 'Informe outra data de estorno.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5612, 'O precatório não pode ser excluído: há despesa especial de pessoal ligada a ele.', 'Exclua antes a despesa especial de pessoal.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5613, 'Informe o número do projeto/atividade.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5614, 'Informe o tipo de ação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5615, 'Informe a categoria econômica da despesa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5616, 'Informe a modalidade de aplicação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5617, 'Informe o grupo de natureza da despesa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5618, 'Informe o elemento de despesa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5619, 'Informe o código da unidade orçamentária.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5620, 'Precatório não encontrado.', 'Importe antes o precatório.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5701, 'Informe o ano e mês da despesa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5702, 'Informe a função.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5703, 'Informe a subfunção.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5704, 'Informe o elemento de despesa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5705, 'Informe o nome do credor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5706, 'Informe o tipo de pessoa do credor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5707, 'Informe o CPF/CNPJ do credor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5708, 'Informe o valor da despesa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5709, 'Já existe despesa liquidada não empenhada com este ano/mês e sequencial.', 'Informe outro sequencial.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5710, 'Despesa liquidada não empenhada incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5711, 'Despesa liquidada não empenhada alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5712, 'Despesa liquidada não empenhada excluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5713, 'O ano e mês da despesa é inválido.', 'Informe no formato aaaamm, dentro do período permitido.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5714, 'O CPF/CNPJ do credor é inválido.', 'Confira o número informado.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5715, 'Informe o sequencial da despesa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5716, 'Informe a descrição da despesa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5801, 'Já existe pagamento com esta data e nota de liquidação para o empenho.', 'Confira a data e a nota de liquidação.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5802, 'Pagamento incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5803, 'Pagamento alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5804, 'Pagamento excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5805, 'Informe a data do pagamento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5806, 'Informe o valor do pagamento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5809, 'Informe o tipo de recurso antecipado: o empenho exige prestação de contas.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5812, 'Selecione o subempenho do pagamento: o empenho tem subempenhos.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5815, 'A data do pagamento deve estar no período da competência.', 'Corrija a data do pagamento.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5816, 'A data final da prestação de contas não pode ser anterior à data do pagamento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5820, 'Pagamento do empenho não encontrado.', 'Importe antes o pagamento do empenho.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5901, 'Informe a data da prestação de contas.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5902, 'Já existe prestação de contas deste pagamento com a mesma data.', 'Informe outra data.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5903, 'Prestação de contas incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5904, 'Prestação de contas alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5905, 'Prestação de contas excluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5906, 'A unidade gestora não foi informada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5916, 'A data da prestação de contas não pode ser anterior à data do pagamento.', 'Corrija a data da prestação de contas.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5917, 'A data da prestação de contas não pode passar do fim da competência.', 'Corrija a data da prestação de contas.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (5918, 'Já existe uma prestação de contas para esta baixa de restos a pagar.', 'Altere a prestação de contas existente.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6012, 'Responsável não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6023, 'Estorno de pagamento alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6024, 'Estorno de pagamento excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6025, 'A data do estorno do pagamento deve estar no período da competência.', 'Corrija a data do estorno.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6701, 'Empenho incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6702, 'Empenho alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6703, 'Empenho excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6704, 'Já existe empenho com este número na unidade orçamentária neste ano.', 'Informe outro número de empenho.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6705, 'Informe o número do empenho.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6706, 'Informe a data do empenho.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6708, 'Informe o nome do credor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6709, 'Informe o CPF/CNPJ do credor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6710, 'Informe se o empenho exige prestação de contas.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6712, 'Informe o código da unidade orçamentária.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6713, 'Informe a categoria econômica da despesa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6714, 'Informe o grupo de natureza da despesa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6715, 'Informe a modalidade de aplicação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6716, 'Informe o indicador de uso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6717, 'Informe o elemento de despesa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6718, 'Informe o grupo de fontes de recursos.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6719, 'Informe a especificação da fonte de recurso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6720, 'Informe o tipo de ação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6721, 'Informe o tipo de empenho.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6722, 'Informe o tipo de pessoa do credor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6725, 'O CPF/CNPJ do credor é inválido.', 'Confira o número informado.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6727, 'Informe o nome do órgão cedente.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6728, 'Informe o nome do órgão cessionário.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6729, 'Informe o número do ato de origem.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6730, 'Informe a data de publicação do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6731, 'Informe a descrição do cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6732, 'Informe o nome do servidor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6733, 'Informe a matrícula do servidor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6734, 'Informe o número do projeto/atividade.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6735, 'Informe a descrição do cargo anteriormente ocupado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6736, 'O empenho não pode ser excluído: há restos a pagar inscritos para ele.', 'Exclua antes a inscrição em restos a pagar.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6737, 'A data do empenho deve estar no período da competência.', 'Corrija a data do empenho.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6738, 'O empenho não pode ser excluído: há subempenhos dele.', 'Exclua antes os subempenhos.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6739, 'O empenho não pode ser excluído: há pagamentos dele.', 'Exclua antes os pagamentos.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6740, 'Informe se o ônus é da origem.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6800, 'Informe o nome do responsável jurídico.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6801, 'Informe a descrição do objetivo do contrato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6802, 'Informe o número da autorização do órgão estadual.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6803, 'Informe o CPF ou CNPJ do contratado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6804, 'O contrato não pode ser excluído: há empenhos ligados a ele.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6805, 'Especialidade do concurso não encontrada.', 'Importe antes a especialidade do concurso.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6806, 'Concurso do edital {0} não encontrado.', 'Importe antes o concurso.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6807, 'Etapa do concurso não encontrada.', 'Importe antes a etapa do concurso.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6808, 'Resultado do concurso não encontrado (edital/inscrição {0}).', 'Importe antes o resultado do concurso.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6809, 'Contrato {0} ({1}): faltam as certidões negativas do contratado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6810, 'Não foi possível conferir as certidões dos contratos.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6900, 'Bimestre inválido: informe um número de 1 a 6.', 'Corrija o bimestre.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6901, 'Ano inválido: informe um ano a partir de 1900.', 'Corrija o ano.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6902, 'O gerador deste relatório não foi encontrado.', 'Informe o suporte do programa.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6903, 'A classe informada não é um gerador de relatório ou não pôde ser criada.', 'Informe o suporte do programa.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (6904, 'Relatório gerado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7001, 'Texto jurídico incluído.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7002, 'Texto jurídico alterado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7003, 'Já existe texto jurídico deste tipo com o número {0}.', 'Confira o número e o tipo do texto jurídico.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7004, 'Informe o tipo do texto jurídico.', 'Escolha o tipo na lista.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7005, 'Informe a natureza do texto jurídico.', 'Escolha a natureza na lista.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7006, 'Informe o número do texto jurídico.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7007, 'Informe a ementa do texto jurídico.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7008, 'A data da publicação não é uma data válida.', 'Informe a data no formato DD/MM/AAAA ou deixe o campo em branco.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7009, 'A natureza de arquivo de texto {0} não existe ou não vale na competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7010, 'O texto jurídico informado não foi encontrado.', 'Inclua antes o texto jurídico com o número e o tipo informados.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7011, 'O tipo de texto jurídico {0} não existe ou não vale na competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7012, 'A natureza de texto jurídico {0} não existe ou não vale na competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7013, 'O texto jurídico não pode ser excluído: há processo licitatório que o usa.', 'Exclua ou altere antes o processo licitatório.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7014, 'O texto jurídico não pode ser excluído: há convênio que o usa.', 'Exclua ou altere antes o convênio.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7015, 'O texto jurídico não pode ser excluído: há contrato que o usa.', 'Exclua ou altere antes o contrato.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7016, 'O texto jurídico não pode ser excluído: há atualização de cargo que o usa.', 'Exclua ou altere antes a atualização do cargo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7017, 'O texto jurídico não pode ser excluído: há atualização de grupo, referência e nível que o usa.', 'Exclua ou altere antes a atualização de grupo, referência e nível.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7018, 'O texto jurídico não pode ser excluído: há concurso que o usa.', 'Exclua ou altere antes o concurso.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7101, 'A linha não tem o tamanho do leiaute: {0} posições esperadas, {1} lidas.', 'Confira o arquivo intermediário.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7102, 'O campo obrigatório {0} está em branco.', 'Informe o campo no arquivo intermediário.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7103, 'O campo numérico {0} tem valor inválido: {1}.', 'Use só algarismos (e vírgula nas casas decimais).');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7104, 'O campo de data {0} tem valor inválido: {1}.', 'Informe a data no formato DDMMAAAA.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7105, 'O campo lógico {0} tem valor inválido: {1}.', 'Informe S ou N.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7106, 'O campo {0} não pode ser negativo: {1}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7107, 'A data de {0} está fora do intervalo aceito (anos de 1900 a 2099).', 'Confira o dia, o mês e o ano.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7108, 'O percentual {0} está fora do intervalo de 0 a 100.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7120, 'Erro de leitura ou escrita do arquivo {0}.', 'Confira se a pasta existe e se o programa pode gravar nela.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7121, 'A tabela do arquivo {0} não pôde ser preparada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7122, 'A linha não pôde ser montada: {0}.', 'Confira os campos da linha no arquivo intermediário.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7123, 'O arquivo {0} não é recebido por este programa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7130, 'Pacote da remessa gerado; a competência seguinte foi liberada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (7131, 'O arquivo {0} da competência não foi gerado.', 'Execute a remessa antes de gerar o pacote.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20001, 'O registro não pode ser excluído porque outros registros o referenciam.', 'Exclua antes os registros que dependem dele.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20002, 'Já existe um registro com estes dados (chave única).', 'Altere os dados que identificam o registro.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20006, 'A unidade gestora não tem ente ou tipo de esfera cadastrado.', 'Confira o cadastro da unidade gestora.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20010, 'Informe o ano de criação da conta contábil com quatro dígitos.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20015, 'O ano de criação da conta contábil é posterior ao ano da competência.', 'Corrija o ano de criação.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20020, 'Informe o código da conta contábil.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20030, 'Informe o nome da conta contábil.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20040, 'Informe se a conta contábil é analítica.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20045, 'A conta não pode deixar de ser analítica: há movimentos ou lançamentos nela.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20060, 'Informe o nível da conta contábil.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20070, 'Informe a natureza do saldo da conta contábil.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20080, 'Informe o tipo da conta contábil.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20090, 'Informe a conta do elenco de contas padrão correspondente à conta analítica.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20100, 'Uma conta de nível maior que 1 precisa de conta superior.', 'Informe a conta superior.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20130, 'Informe o código do banco da conta contábil.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20140, 'Informe o código da agência bancária da conta contábil.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20150, 'Informe o número da conta bancária da conta contábil.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20155, 'Selecione uma conta contábil.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20160, 'Conta contábil incluída.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20170, 'Conta contábil alterada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20180, 'Conta contábil removida.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20183, 'A conta não pode ser removida: a conta bancária dela está em pagamentos.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20184, 'Os dados bancários não podem ser alterados: a conta bancária está em pagamentos.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20185, 'A conta do elenco de contas padrão escolhida deve ser analítica.', 'Escolha uma conta analítica do elenco.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20186, 'Conta contábil superior não encontrada.', 'Importe antes a conta superior.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20187, 'Conta bancária (tipo 1 ou 2) deve ser analítica.', 'Marque a conta como analítica.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20188, 'Há conta contábil sem conta superior.', 'Informe a conta superior das contas de nível maior que 1.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20189, 'Não foi possível verificar o plano de contas.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20190, 'Movimento contábil incluído.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20191, 'O plano de contas da unidade gestora está vazio.', 'Cadastre as contas contábeis no primeiro bimestre.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20200, 'Movimento contábil alterado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20210, 'Movimento contábil removido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20220, 'Informe a conta contábil.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20230, 'Informe o tipo de movimento contábil.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20240, 'Selecione o mês do movimento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20251, 'Informe o valor a débito ou o valor a crédito.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20270, 'Lançamento contábil incluído.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20280, 'Lançamento contábil alterado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20290, 'Lançamento contábil removido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20300, 'Informe a conta contábil do lançamento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20310, 'Informe o número do slip.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20320, 'Informe o número sequencial (maior que zero).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20330, 'Informe o tipo de lançamento (crédito ou débito).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20340, 'Informe o tipo de movimento contábil.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20350, 'Informe a data do lançamento contábil.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20351, 'A data do lançamento contábil está fora do período da competência.', 'Informe uma data dentro do bimestre liberado.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20360, 'Informe o valor do lançamento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20370, 'Movimento de bens incluído.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20380, 'Movimento de bens alterado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20390, 'Movimento de bens removido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20400, 'Informe a conta contábil do movimento de bens.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20410, 'Selecione o mês do movimento de bens.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20420, 'Informe o tipo de movimento de bens.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20430, 'Informe o valor do movimento de bens.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20440, 'Receita arrecadada incluída.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20450, 'Receita arrecadada alterada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20460, 'Receita arrecadada removida.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20470, 'Informe a especificação da receita.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20480, 'Informe o indicador de uso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20490, 'Informe a especificação da fonte de recurso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20500, 'Informe o grupo de fontes de recursos.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20501, 'Informe o detalhamento da destinação de recurso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20510, 'Selecione o mês da arrecadação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20520, 'Informe o valor arrecadado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20521, 'Não há receita arrecadada em: {0}.', 'Verifique se falta registrar a receita desses meses.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20522, 'Não foi possível verificar a receita arrecadada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20530, 'Dívida incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20540, 'Dívida alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20550, 'Dívida removida com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20560, 'Informe o número do contrato da dívida.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20570, 'Escolha o tipo da dívida.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20580, 'Informe o número da lei autorizativa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20590, 'Informe a data da lei autorizativa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20591, 'A data da lei autorizativa é posterior ao fim da competência.', 'Informe uma data até o fim da competência.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20592, 'Texto jurídico (lei autorizativa) não encontrado.', 'Importe antes o texto jurídico.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20600, 'O CNPJ do contratado não é válido.', 'Confira o número.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20601, 'O CPF/CNPJ do contratado não é válido.', 'Confira o número.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20610, 'Informe um valor autorizado válido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20620, 'Informe um valor contratado válido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20625, 'Escolha na lista a dívida do movimento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20630, 'Movimento da dívida incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20640, 'Movimento da dívida alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20650, 'Movimento da dívida removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20651, 'A data do movimento da dívida é posterior ao fim da competência.', 'Informe uma data até o fim da competência.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20652, 'A data do movimento é anterior à data da lei autorizativa da dívida.', 'Informe uma data a partir da lei autorizativa.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20660, 'Escolha a dívida do movimento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20670, 'Escolha o tipo do movimento da dívida.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20680, 'Informe a data do movimento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20690, 'Informe o valor do movimento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20691, 'A data do movimento é anterior à data da lei autorizativa da dívida ou posterior ao fim da competência.', 'Informe uma data entre a lei autorizativa e o fim da competência.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20700, 'Inscrição de restos a pagar incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20710, 'Inscrição de restos a pagar alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20720, 'Inscrição de restos a pagar removida com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20730, 'Informe o empenho.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20750, 'Informe o ano do empenho.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20760, 'Indique se há prestação de contas.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20770, 'Informe o nome do credor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20780, 'Escolha o tipo de pessoa do credor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20790, 'Informe o CPF/CNPJ do credor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20811, 'Informe o valor processado ou o valor não processado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20820, 'Transferência de não processado para processado incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20821, 'A data da transferência deve estar dentro da competência liberada.', 'Informe uma data da competência liberada.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20830, 'Transferência de não processado para processado alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20840, 'Transferência de não processado para processado removida com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20850, 'Escolha o resto a pagar da transferência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20860, 'Informe a data da transferência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20870, 'Informe um valor de transferência válido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20880, 'Cancelamento de restos a pagar incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20890, 'Cancelamento de restos a pagar alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20900, 'Cancelamento de restos a pagar removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20910, 'Escolha o resto a pagar do cancelamento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20920, 'Informe a data do cancelamento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20921, 'Informe o valor processado ou o valor não processado cancelado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20950, 'Informe o motivo do cancelamento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20951, 'Sem valor processado, informe o valor não processado cancelado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20960, 'Baixa (pagamento) de restos a pagar incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20970, 'Baixa (pagamento) de restos a pagar alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20980, 'Baixa (pagamento) de restos a pagar removida com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (20990, 'Escolha o resto a pagar da baixa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21000, 'Informe a data da baixa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21010, 'Informe um valor de baixa válido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21020, 'Informe a data limite da prestação de contas.', 'O empenho exige prestação de contas.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21030, 'Escolha o tipo de recurso antecipado.', 'O empenho exige prestação de contas.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21032, 'A data da baixa deve estar dentro da competência liberada.', 'Informe uma data da competência liberada.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21033, 'A data da baixa é posterior à data limite da prestação de contas.', 'Confira as duas datas.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21040, 'Prestação de contas incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21050, 'Prestação de contas alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21060, 'Prestação de contas removida com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21080, 'Informe a data da prestação de contas.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21090, 'Esta unidade gestora não registra movimento contábil.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21100, 'Este tipo de movimento só vale para contas bancárias (tipo de conta 1 ou 2).', 'Escolha outro tipo de movimento ou outra conta.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21110, 'Lançamento contábil só pode ser registrado por unidades gestoras dos tipos 5 e 14.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21120, 'Este tipo de movimento só vale para contas bancárias (tipo de conta 1 ou 2).', 'Escolha outro tipo de movimento ou outra conta.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21201, 'Categoria econômica da despesa {0} não cadastrada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21601, 'Elemento de despesa {0} não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21801, 'Especificação da fonte de recurso {0} não cadastrada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (21901, 'Especificação da receita não cadastrada.', 'Confira o código da especificação da receita no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (22110, 'A competência retornou com a chave de retorno informada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (22115, 'A competência retornou.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (22120, 'A chave de retorno {0} não foi aceita.', 'A chave de retorno é emitida fora deste programa.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (22121, 'Competência {0} inválida.', 'Informe a competência como AAAABB (BB = bimestre de 01 a 06).');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (22122, 'A competência atual {0} não é a competência liberada {1}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (22123, 'A competência de retorno {0} deve ser anterior à competência atual {1}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (22124, 'Os registros da competência {0} não puderam ser apagados da tabela {1}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (22201, 'Função não cadastrada.', 'Confira o código da função no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (22301, 'Grupo de fontes de recursos {0} não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (22401, 'Grupo de natureza da despesa {0} não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (22501, 'Indicador de uso {0} não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (22601, 'Modalidade de aplicação {0} não cadastrada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (23101, 'Tipo de texto jurídico não cadastrado.', 'Confira o código do tipo de texto jurídico no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (23201, 'Informe a data de fim do prazo de designação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (25001, 'Subfunção não cadastrada.', 'Confira o código da subfunção no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (25701, 'Tipo de ação {0} não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (26001, 'Tipo de atualização não cadastrado.', 'Confira o código do tipo de atualização no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (27201, 'Tipo de empenho não cadastrado.', 'Confira o código do tipo de empenho no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (28213, 'O texto jurídico {0} {1} da licitação não tem publicidade cadastrada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (50030, 'Exportação concluída.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51089, 'O CPF/CNPJ do credor do resto a pagar não é válido.', 'Confira o número e o tipo de pessoa.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51091, 'A baixa tem prestação de contas registrada e não pode ser removida.', 'Remova antes a prestação de contas.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51093, 'A data do estorno do empenho deve estar no período da competência.', 'Corrija a data do estorno.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51094, 'Informe o motivo do estorno do empenho.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51096, 'Baixa de pagamento de restos a pagar não encontrada.', 'Importe antes a baixa de pagamento de restos a pagar.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51097, 'Ano e mês inválidos no movimento de bens.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51098, 'Mês inválido na receita arrecadada (deve ser de 1 a 12).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51099, 'Movimento de bens só em conta analítica de bens móveis ou imóveis.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51100, 'O ano e mês da despesa liquidada não empenhada passa do fim da competência.', 'Corrija o ano e mês da despesa.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51101, 'Informe se o ônus é da origem.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51102, 'Só contas analíticas podem ter movimento ou lançamento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51103, '{0} - A receita arrecadada contabilizada ({1}) difere da receita arrecadada informada ({2}) em {3}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51104, 'Não foi possível verificar a contabilização da receita arrecadada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51105, 'Não foi possível verificar a apuração do resultado da receita.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51106, 'Apuração do resultado da receita: receita arrecadada {0} difere do movimento contábil {1} (diferença {2}).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51107, 'Não foi possível verificar a contabilização da despesa empenhada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51108, '{0} - Despesa empenhada: valor apurado {1} difere do valor contabilizado {2} (diferença {3}).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51109, 'Não foi possível verificar a apuração do resultado da despesa orçamentária.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51110, 'Apuração do resultado da despesa orçamentária: valor apurado {0} difere do contabilizado {1} (diferença {2}).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51111, 'Não foi possível verificar o balanceamento entre ativo e passivo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51112, 'Ativo {0} e passivo {1} não se equilibram (diferença {2}).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51115, 'Não foi possível verificar a aposentadoria compulsória.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51116, 'Ato de pensão sem registro de proventos no mês anterior ao falecimento (ato {0}, servidor {1}).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51117, 'Não foi possível verificar os proventos da pensão por morte.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51118, 'Não há provento do servidor no mês anterior ao ato de aposentadoria (ato {0}, servidor {1}).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51119, 'Não foi possível verificar o balanceamento dos lançamentos de abertura e encerramento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51120, '{0}oma dos débitos ({1}) difere da soma dos créditos ({2}) em {3}, tipo de movimento {4}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51121, 'Conta do elenco de contas padrão não encontrada.', 'Confira o código da conta no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51122, 'A conta superior deve ter nível menor que o da conta.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51123, 'A data da transferência de não processado para processado está fora da competência liberada.', 'Informe uma data da competência liberada.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51124, 'Não foi possível conferir a data da transferência.', 'Tente de novo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51125, 'Um empenho do ano da competência só pode ser inscrito em restos a pagar no sexto bimestre.', 'Confira o ano do empenho.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51126, 'Não há empenho cadastrado na competência {0}.', 'Cadastre os empenhos da competência antes de gerar a remessa.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51127, 'Não foi possível verificar os empenhos da competência {0}.', 'Tente de novo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51128, 'Natureza da despesa {0} do empenho {1} da unidade orçamentária {2} não é válida.', 'Confira a classificação da despesa do empenho.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51129, 'O valor liquidado ({0}) passa do valor empenhado ({1}) no empenho {2} da unidade orçamentária {3}.', 'Confira as liquidações e estornos do empenho.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51130, 'O valor pago ({0}) passa do valor empenhado ({1}) no empenho {2} da unidade orçamentária {3}.', 'Confira os pagamentos e estornos do empenho.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51131, 'O valor subempenhado ({0}) passa do valor empenhado ({1}) no empenho {2} da unidade orçamentária {3}.', 'Confira os subempenhos e estornos do empenho.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51132, 'O valor estornado das liquidações ({0}) passa do valor liquidado ({1}) no empenho {2} da unidade orçamentária {3}.', 'Confira os estornos de liquidação.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51133, 'O valor estornado dos pagamentos ({0}) passa do valor pago ({1}) no empenho {2} da unidade orçamentária {3}.', 'Confira os estornos de pagamento.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51134, 'O valor estornado ({0}) passa do valor do empenho com reforços ({1}) no empenho {2} da unidade orçamentária {3}.', 'Confira os estornos do empenho.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51135, 'O valor estornado ({0}) passa do valor do subempenho ({1}): subempenho {2} do empenho {3} da unidade orçamentária {4}.', 'Confira os estornos do subempenho.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51136, 'Não há liquidação cadastrada na competência {0}.', 'Cadastre as liquidações da competência antes de gerar a remessa.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51137, 'Não há pagamento cadastrado na competência {0}.', 'Cadastre os pagamentos da competência antes de gerar a remessa.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51138, 'A natureza da despesa {0} não é uma classificação típica.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51139, '{0} - Não há movimento contábil em: {1}.', 'Verifique se falta registrar o movimento desses meses.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51140, 'A dívida do contrato {0} não tem movimento na competência.', 'Registre os movimentos da dívida.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51141, 'Não foi possível conferir os movimentos das dívidas.', 'Tente de novo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51142, 'Débitos ({0}) e créditos ({1}) do slip {2} não se equilibram.', 'Corrija os lançamentos do slip.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51143, 'Não foi possível conferir a dotação dos bloqueios orçamentários.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51201, 'Não há atualização de cargo informada para a unidade gestora.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51202, 'Não há vencimento de cargo informado para a unidade gestora.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51203, 'Não há membros nomeados para a diretoria da empresa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51204, 'O concurso do edital {0} não tem resultado informado na competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51205, 'Aposentadoria do ato {0} do servidor {1}: não há proventos cadastrados a partir do mês de início de vigência do ato.', 'Cadastre os proventos da aposentadoria.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51206, 'Não há beneficiário informado para a pensão por morte (ato {0}, servidor {1}).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51207, 'Não há tempo de serviço informado para a aposentadoria (ato {0}, servidor {1}).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51208, 'Movimento contábil sem valor: débito e crédito são zero.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51210, 'Não foi possível conferir os membros das diretorias.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51211, 'Não foi possível conferir a classificação típica dos bloqueios.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51213, 'Não foi possível verificar o tempo de serviço das aposentadorias.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51214, 'O contrato não pode ser excluído: há contratos (aditivos) ligados a ele.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51215, 'Não foi possível verificar as atualizações de cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51216, 'Não foi possível verificar os resultados dos concursos.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51218, 'Não foi possível verificar os vencimentos de cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51219, 'Não foi possível verificar a natureza da despesa dos empenhos.', 'Tente de novo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51220, 'Não foi possível verificar os estornos dos empenhos.', 'Tente de novo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51221, 'Não foi possível verificar os estornos das liquidações.', 'Tente de novo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51222, 'Não foi possível verificar os estornos dos pagamentos.', 'Tente de novo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51223, 'Não foi possível verificar os estornos dos subempenhos.', 'Tente de novo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51224, 'Não foi possível comparar as liquidações com os empenhos.', 'Tente de novo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51225, 'Não foi possível comparar os pagamentos com os empenhos.', 'Tente de novo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51226, 'Não foi possível comparar os subempenhos com os empenhos.', 'Tente de novo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51227, 'Não foi possível verificar as liquidações da competência.', 'Tente de novo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51228, 'Não foi possível verificar os pagamentos da competência.', 'Tente de novo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51233, 'Não foi possível verificar os movimentos contábeis.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51234, 'O ato de {0} número {1} está registrado para outro servidor.', 'Confira a matrícula do servidor no tempo de serviço.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51235, 'A conta contábil do desembolso deve ser analítica.', 'Escolha uma conta analítica.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51236, 'Já existe empenho com este número na unidade orçamentária.', 'Informe outro número de empenho.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51237, 'Não há membros de comissão de licitação na competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51238, 'Não foi possível conferir os membros das comissões de licitação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51239, 'Convênio {0}: participante sem certidões negativas.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51240, 'Não foi possível conferir as certidões dos convênios.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51241, 'Convênio {0}: faltam os participantes.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51242, 'Conta bancária (tipo 1 ou 2) sem dados bancários ou sem conta do elenco padrão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51246, 'Não há tempo de serviço informado para o falecimento (certidão de óbito {0}, servidor {1}).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51247, 'Não foi possível verificar o tempo de serviço dos falecimentos.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51248, 'A baixa do resto a pagar é posterior à data limite da prestação de contas.', 'Confira as datas da baixa.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51252, 'Informe a data de fim da vigência do cargo na extinção.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51254, 'O servidor está vinculado a atos de pessoal e não pode ser removido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51257, 'A modalidade de licitação do processo não admite convidados.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51259, 'Desembolso incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51260, 'Desembolso alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51263, 'Informe a conta contábil do desembolso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51264, 'Informe o valor do desembolso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51265, 'A conta contábil do desembolso deve ser analítica.', 'Escolha uma conta analítica.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51266, 'Já existe desembolso deste pagamento para esta conta.', 'Escolha outra conta.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51267, 'O total dos desembolsos ({0}) difere do valor pago ({1}) no empenho {2} da unidade orçamentária {3}, pagamento de {4}.', 'Confira os desembolsos do pagamento.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51268, 'Escolha o mês da aplicação financeira.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51269, 'Informe ao menos um valor: aplicado, resgatado ou rendimento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51270, 'Escolha a conta contábil da aplicação financeira.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51271, 'Aplicação financeira removida com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51272, 'Aplicação financeira alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51273, 'Aplicação financeira incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51274, 'Já existe uma aplicação financeira desta conta neste mês.', 'Altere a aplicação existente.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51275, 'Os movimentos da dívida somam {0} e os movimentos contábeis das contas da dívida somam {1}.', 'Confira os movimentos da dívida e os contábeis.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51276, 'Informe a data do estorno.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51277, 'Informe o valor do estorno.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51281, 'Já existe um estorno desta baixa nesta data.', 'Informe outra data de estorno.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51282, 'Os estornos somam {0}, mais que a baixa de {1} de {2} do empenho {3}.', 'Confira os valores estornados.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51283, 'A data do estorno é anterior à data da baixa.', 'Informe uma data a partir da baixa.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51284, 'A data do estorno deve estar dentro da competência liberada.', 'Informe uma data da competência liberada.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51286, 'O valor do desembolso deve ser maior que zero.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51288, 'O texto jurídico não pode ser excluído: há dívida que o usa.', 'Exclua ou altere antes a dívida.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51289, 'O empenho do pagamento não exige prestação de contas.', 'Escolha um pagamento de empenho com prestação de contas.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51290, 'Empenhos de {0} em diante da unidade estadual modular não se inscrevem aqui.', 'Use a inscrição de restos a pagar com empenho.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51296, 'Processo licitatório {0}: a homologação está fora do período de designação da comissão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51298, 'Participante vencedor sem certidão negativa de débito.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51299, 'A data de designação da comissão não pode ser posterior ao fim da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51301, 'Informe o detalhamento da destinação do recurso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51302, 'Detalhamento da destinação do recurso não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51305, '{0}: o servidor {1}, nascido em {2}, tinha menos de 18 anos na data da posse ({3}).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51306, 'Não foi possível verificar a idade dos servidores admitidos.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51310, 'Informe o detalhamento do elemento de despesa.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51311, 'Detalhamento do elemento de despesa não cadastrado.', 'Confira o código do detalhamento do elemento no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51313, 'Tipo de dedução da receita não cadastrado.', 'Confira o código do tipo de dedução no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51314, 'Informe o tipo de dedução da receita.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51315, 'Informe {0}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51316, 'Formato inválido: {0}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51320, 'Formato inválido: {0}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51321, 'Valor inválido: {0}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51323, '{0} - A receita arrecadada contabilizada ({1}) difere da receita arrecadada informada ({2}) em {3}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51324, 'Regra {0}: os movimentos da dívida somam {1} e os movimentos contábeis das contas da dívida somam {2}.', 'Confira os movimentos da dívida e os contábeis.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51325, 'O processo licitatório foi escolhido duas vezes: escolha o da UG ou o de outra UG.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51326, 'Formato inválido do processo licitatório de outra UG.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51327, 'A unidade gestora do processo licitatório de outra UG é inválida.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51328, '{0} - Resultado da despesa orçamentária: apurado {1}, contabilizado {2} (diferença {3}).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51329, '{0} - A conta corrente {1} não corresponde ao empenho {2}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51330, '{0}: não há conta corrente {1} para o bloqueio {2}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51331, '{0} - O empenho {1} da conta corrente não existe ({2}).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51332, '{0} - O saldo de restos a pagar ({1}) difere do saldo das obrigações a pagar ({2}) em {3}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51333, '{0} - Despesa empenhada não liquidada {1} difere do saldo contábil {2} (diferença {3}).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51334, '{0}: faltam números na sequência dos empenhos: {1}.', 'Confira a numeração dos empenhos.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51335, '{0} - Débitos ({1}) e créditos ({2}) dos movimentos contábeis de {3} não se equilibram.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51336, 'Empenho regularizado não encontrado.', 'Importe antes o empenho regularizado.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51340, 'Informe o valor total previsto.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51341, 'Informe a data de abertura do certame.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51342, 'Já existe uma conta bancária com este banco, agência e número de conta.', 'Confira os dados da conta.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51343, 'Conta bancária incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51344, 'Conta bancária alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51345, 'Conta bancária removida com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51346, 'Tipo de conta bancária não cadastrado.', 'Confira o código do tipo de conta bancária no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51347, 'Código do banco inválido: informe um número inteiro.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51348, 'Código da agência inválido: informe um número inteiro.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51349, 'O convênio não pode ser excluído: há convênios (aditivos) ligados a ele.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51350, 'A conta bancária informada não está cadastrada.', 'Cadastre a conta bancária antes.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51351, 'A conta bancária do desembolso não está cadastrada.', 'Cadastre a conta bancária antes.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51352, 'Informe a data da planilha de custos.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51353, 'A natureza do texto jurídico não é válida para o processo licitatório.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51354, 'Informe o CPF do responsável.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51357, 'Causa da invalidez não cadastrada.', 'Confira o código da causa da invalidez no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51358, 'Tipo de dependência econômica não cadastrado.', 'Confira o código do tipo de dependência econômica no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51360, 'Informe se o beneficiário recebe outras pensões.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51361, 'A data do ato não pode ser posterior ao fim do período da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51362, 'Informe a descrição das outras pensões.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51363, 'Informe o nome da fonte pagadora da outra pensão.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51364, 'Informe a quantidade da carga horária.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51365, 'Informe a data do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51366, 'Informe a habilitação/escolaridade.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51367, 'Tipo de esfera não cadastrado.', 'Confira o código do tipo de esfera no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51368, 'A data do laudo de saúde não pode ser posterior ao fim do período da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51369, 'A data da declaração de bens não pode ser posterior ao fim do período da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51370, 'A data do ato não pode ser posterior ao fim do período da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51371, 'Informe se o servidor tem capacidade de trabalho.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51372, 'Informe se há acumulação de cargo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51373, 'Informe a causa da invalidez.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51374, 'Informe o dispositivo legal da doença.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51375, 'Informe o número do processo administrativo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51376, 'Informe o nexo causal.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51377, 'Informe o tipo de texto jurídico.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51378, 'Informe a data do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51379, 'Informe a data do último ingresso no serviço público.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51380, 'Informe o nome do cargo acumulado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51381, 'Informe a esfera do cargo acumulado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51382, 'Informe a descrição da carga horária.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51383, 'Informe a quantidade da carga horária.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51384, 'Aposentadoria do ato {0} do servidor {1}: não há provento do tipo salário de contribuição.', 'Cadastre o salário de contribuição nos proventos.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51385, 'Não foi possível verificar o salário de contribuição nos proventos da aposentadoria.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51386, 'O valor global da pensão ({0}) do ato {1} do servidor {2} difere da soma das cotas dos beneficiários ({3}).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51387, 'Não foi possível verificar a soma das cotas das pensões.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51388, 'Aposentadoria compulsória do ato {0} do servidor {1}: o início de vigência ({2}) deve ser a data em que completou 70 anos ({3}).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51389, 'Aposentadoria sem ato de pessoal ou servidor informado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51390, 'Informe a aptidão no laudo de saúde.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51391, 'Informe se há quitação eleitoral.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51392, 'Informe a data do laudo de saúde.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51393, 'Informe o tipo de texto jurídico.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51394, 'Informe a data da declaração de bens.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51395, 'Informe o nome do cargo acumulado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51396, 'Informe a esfera do cargo acumulado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51397, 'Informe a descrição da carga horária.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51398, 'Informe o indicativo de registro de preço.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51399, 'A data de nascimento não pode ser posterior ao fim do período da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51400, 'Tipo de texto jurídico não cadastrado.', 'Confira o código do tipo de texto jurídico no arquivo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51401, 'Informe o tipo de dependência econômica.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51402, 'A data do último ingresso no serviço público não pode ser posterior ao fim do período da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51404, 'O período de gestão se sobrepõe ao de outra diretoria.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51406, 'Reforço de empenho incluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51407, 'Reforço de empenho alterado com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51408, 'Reforço de empenho excluído com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51409, 'Já existe reforço com este número para o empenho.', 'Informe outro número de reforço.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51410, 'Informe o número do reforço.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51411, 'Informe a data do reforço.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51412, 'A data do reforço não pode ser anterior à data do empenho.', 'Corrija a data do reforço.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51413, 'Informe o valor do reforço.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51414, 'A data do reforço do empenho deve estar no período da competência.', 'Corrija a data do reforço.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51415, 'Informe o motivo do reforço.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51416, '{0}: o reforço do empenho {1} da unidade orçamentária {2} não confere.', 'Confira os reforços do empenho.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51417, 'Não foi possível verificar os reforços dos empenhos.', 'Tente de novo.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51418, 'O número de controle {0} já foi usado em outra data ({1}).', 'Use outro número de controle ou a mesma data.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51419, 'Informe o histórico do lançamento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51420, 'Informe o número de controle do lançamento.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51421, '{0} - Débitos ({1}) e créditos ({2}) do número de controle {3} não se equilibram.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51422, '{0} - O empenho {1} do lançamento {2}/{3} (conta {4}) não existe.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51423, 'O número sequencial do lançamento deve ser maior que zero.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51424, '{0} - Débitos ({1}) e créditos ({2}) dos lançamentos de {3} não se equilibram.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51425, '{0} - Não há lançamento contábil em {1}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51427, '{0}: o servidor {1}, nascido em {2}, tinha menos de 18 anos no início da contratação ({3}).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51428, '{0}: informe a carga horária do cargo {1}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51429, 'Unidade gestora municipal não informa prestação de contas de recurso antecipado a partir de 2010.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51430, 'A data de início de vigência do vencimento é posterior à data de publicação do ato.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51433, 'Informe o parecer do controle interno.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51434, 'Informe a quantidade de vagas fixada em lei.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51436, 'A quantidade de vagas ocupadas passa da quantidade fixada em lei.', 'Confira as quantidades do quadro de vagas.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51437, 'Já existe quadro de vagas para este cargo na competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51438, '{0}: o cargo {1} ({2}, vigência a partir de {3}) não tem quadro de vagas na competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51439, 'Informe o indicativo de parecer jurídico.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51440, 'Informe o edital.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51441, 'Informe a situação da licitação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51442, '{0}: a admissão do ato {1} do servidor {2} (matrícula {3}) não tem parecer do controle interno.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51443, '{0}: a contratação do ato {1} do servidor {2} (matrícula {3}) não tem parecer do controle interno.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51444, '{0}: a pensão por morte do ato {1} do servidor {2} (matrícula {3}) não tem parecer do controle interno.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51445, '{0}: a natureza {1} do texto jurídico {2} não cabe na modalidade {3}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51446, 'Ajuda: confira os dados do processo licitatório e tente de novo.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51447, 'Informe a data de publicação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51448, 'Informe o CPF ou CNPJ do credor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51449, 'Informe o nome do credor.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51450, 'Informe o tipo de inidoneidade.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51451, 'Inidoneidade já cadastrada para este credor nesta data de publicação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51452, 'Tipo de inidoneidade {0} não cadastrado.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51453, 'A data de fim do prazo não pode ser anterior à data de publicação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51461, 'A data de assinatura não pode ser posterior ao fim da competência.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51462, 'Informe o valor estimado por item.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51463, 'Informe a nota de liquidação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51464, 'A nota de liquidação {0} do pagamento é de outro empenho: liquidação do empenho {1} em {2}, pagamento do empenho {3} em {4}.', 'Confira a nota de liquidação do pagamento.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51465, 'O pagamento {0} não tem liquidação com a mesma nota.', 'Confira a nota de liquidação do pagamento.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51466, 'CPF ou CNPJ do credor inválido.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51467, 'Inidoneidade incluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51468, 'Inidoneidade alterada com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51469, 'Inidoneidade excluída com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51470, 'Informe a unidade orçamentária e o número do edital da outra UG.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51471, 'Situação da licitação não cadastrada.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51472, 'Quadro de vagas removido com sucesso.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51475, 'A data de fim da vigência não pode ser anterior à data de assinatura.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51477, 'O grupo/referência/nível não existe: a primeira atualização deve ser a de criação.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51478, 'CON200 - Saldos divergentes: {0} e {1}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51479, 'CON201 - Saldos divergentes: {0} e {1}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51480, 'CON202 - Saldos divergentes: {0} e {1}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51481, 'CON203 - Saldos divergentes: {0} e {1}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51482, 'CON204 - Saldo divergente: {0}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51483, 'Falta o arquivo de estorno de lançamentos (EstornoLancamentoContabilPlanoUnico.txt).', 'Gere o arquivo antes de exportar.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51484, 'Falta o arquivo de saldo contábil por fonte de recurso (SaldoContabilFonteRecurso.txt).', 'Gere o arquivo antes de exportar.');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51485, 'Informe se o lançamento é de estorno.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51486, 'Informe a classe de contas (financeiro ou patrimonial).', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51487, 'Conta de compensação: a classe de contas deve ser financeiro ou patrimonial.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51488, 'Conta corrente inválida: {0}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51492, 'Componente da conta corrente inválido: {0}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51493, 'Não há contrato de dívida do ano {0} com a lei autorizativa {1}.', '');
INSERT INTO ValidacaoMensagem (codigo, mensagem, acao) VALUES (51494, 'Informe o número do contrato da dívida fundada.', '');
