package br.gov.sc.tce.esfinge.model.application.generico.impexp;

import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Registro das tabelas de importação/exportação de uma unidade gestora: para cada arquivo
 * intermediário, a ordem de processamento, a classe ImpExpConfigBO que o lê e escreve, os bimestres,
 * o ano e os tipos de aplicação a que se aplica. A subclasse monta a lista no construtor com add.
 */
public class ImpExpFactoryBO extends SfingeBusinessBO
{
	private List lstImpExp = null;

	public ImpExpFactoryBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Tabelas registradas, na ordem de processamento (as de mesma ordem na ordem do registro).
	 */
	public List getLstImpExp()
	{
		// The list is created on first use. Both add and the filters go through this getter, so
		// they never see null.
		if (lstImpExp == null) {
			lstImpExp = new ArrayList();
		}
		return lstImpExp;
	}

	/**
	 * Registra uma tabela válida para qualquer ano.
	 */
	public void add(int ordem, String nomeArquivo, Class classe, boolean[] bimestres, List tiposAplicacao)
	{
		add(ordem, nomeArquivo, classe, null, bimestres, tiposAplicacao);
	}

	/**
	 * Registra uma tabela válida a partir do ano informado (ver ImpExp.isAno).
	 */
	public void add(int ordem, String nomeArquivo, Class classe, Integer ano, boolean[] bimestres, List tiposAplicacao)
	{
		getLstImpExp().add(new ImpExp(ordem, nomeArquivo, classe, ano, bimestres, tiposAplicacao));
		// Sorting after every add keeps the list in ordem order. Collections.sort is stable, so
		// entries with the same ordem keep the order in which they were registered.
		Collections.sort(getLstImpExp(), new Comparator() {
			public int compare(Object o1, Object o2)
			{
				return ((ImpExp) o1).getOrdem() - ((ImpExp) o2).getOrdem();
			}
		});
	}

	/**
	 * Os seis bimestres com o mesmo valor.
	 */
	public boolean[] addBimestre(boolean todos)
	{
		// Index 0 is the first bimestre. isBimestre maps bimestre n to index n - 1.
		return new boolean[] { todos, todos, todos, todos, todos, todos };
	}

	/**
	 * Um valor para cada bimestre, do primeiro ao sexto.
	 */
	public boolean[] addBimestre(boolean primeiro, boolean segundo, boolean terceiro, boolean quarto, boolean quinto, boolean sexto)
	{
		return new boolean[] { primeiro, segundo, terceiro, quarto, quinto, sexto };
	}

	/**
	 * Lista de Integer dos códigos de tipo de aplicação separados por vírgula, por exemplo "1, 2, 3".
	 */
	public List addTipoAplicacao(String tiposAplicacao)
	{
		List lista = new ArrayList();
		// Blank tokens such as those in "1,,2" or "1, 2," are skipped. An empty string gives an
		// empty list, which matches no tipo. A non-numeric token throws NumberFormatException.
		StringTokenizer tokens = new StringTokenizer(tiposAplicacao, ",");
		while (tokens.hasMoreTokens()) {
			String tipo = tokens.nextToken().trim();
			if (tipo.length() > 0) {
				lista.add(Integer.valueOf(tipo));
			}
		}
		return lista;
	}

	/**
	 * Ano (AAAA) do leiaute da tabela.
	 */
	public Integer addAno(String ano)
	{
		// Surrounding spaces are accepted. A non-numeric value throws NumberFormatException.
		return Integer.valueOf(ano.trim());
	}

	/**
	 * Tabelas que se aplicam à competência (AAAABB) e ao tipo de aplicação, na ordem de processamento.
	 */
	public List getLstImpExp(int competencia, int tipoAplicacao)
	{
		List lista = new ArrayList();
		for (int i = 0; i < getLstImpExp().size(); i++) {
			ImpExp impExp = (ImpExp) getLstImpExp().get(i);
			if (impExp.isAplicavel(competencia, tipoAplicacao)) {
				lista.add(impExp);
			}
		}
		return lista;
	}

	/**
	 * Uma tabela registrada.
	 */
	public class ImpExp
	{
		private int ordem;

		private String nomeArquivo;

		private Class classe;

		private Integer ano;

		private boolean[] bimestres;

		private List tiposAplicacao;

		public ImpExp(int ordem, String nomeArquivo, Class classe, Integer ano, boolean[] bimestres, List tiposAplicacao)
		{
			this.ordem = ordem;
			this.nomeArquivo = nomeArquivo;
			this.classe = classe;
			this.ano = ano;
			this.bimestres = bimestres;
			this.tiposAplicacao = tiposAplicacao;
		}

		public int getOrdem()
		{
			return ordem;
		}

		public String getNomeArquivo()
		{
			return nomeArquivo;
		}

		public Class getClasse()
		{
			return classe;
		}

		public Integer getAno()
		{
			return ano;
		}

		public boolean[] getBimestres()
		{
			return bimestres;
		}

		public List getTiposAplicacao()
		{
			return tiposAplicacao;
		}

		/**
		 * O ano 2005 é o do primeiro leiaute e vale só para 2005; um ano posterior vale dele em diante.
		 * Sem ano, vale para todos.
		 */
		public boolean isAno(int anoCompetencia)
		{
			if (ano == null) {
				return true;
			}
			// For example, ano 2005 matches only competências of 2005, while ano 2007 matches
			// 2007, 2008 and later.
			if (ano.intValue() == 2005) {
				return anoCompetencia == 2005;
			}
			return anoCompetencia >= ano.intValue();
		}

		/**
		 * Bimestre (1 a 6) marcado.
		 */
		public boolean isBimestre(int bimestre)
		{
			// Bimestre 0, a negative one or one past the array length gives false rather than an
			// index error.
			return bimestre >= 1 && bimestre <= bimestres.length && bimestres[bimestre - 1];
		}

		public boolean isTipoAplicacao(int tipoAplicacao)
		{
			// contains uses Integer.equals, so the list must hold Integer values, as
			// addTipoAplicacao builds it.
			return tiposAplicacao.contains(new Integer(tipoAplicacao));
		}

		/**
		 * A tabela vale para a competência (AAAABB) e o tipo de aplicação.
		 */
		public boolean isAplicavel(int competencia, int tipoAplicacao)
		{
			// For example, competência 200703 splits into ano 2007 and bimestre 3.
			return isAno(competencia / 100) && isBimestre(competencia % 100) && isTipoAplicacao(tipoAplicacao);
		}

		/**
		 * Nova instância da classe da tabela para a sessão e a unidade gestora da fábrica.
		 */
		public ImpExpConfigBO getInstanceImpExpConfigBO() throws Exception
		{
			// The class needs a public (String, int) constructor, or getConstructor throws
			// NoSuchMethodException. If it is not an ImpExpConfigBO, the cast throws
			// ClassCastException.
			Constructor construtor = classe.getConstructor(new Class[] { String.class, int.class });
			// The session and unit come from the enclosing factory, not from the ImpExp entry.
			return (ImpExpConfigBO) construtor.newInstance(new Object[] { getSessionID(), new Integer(getIdentificadorUnidadeGestora()) });
		}
	}
}
