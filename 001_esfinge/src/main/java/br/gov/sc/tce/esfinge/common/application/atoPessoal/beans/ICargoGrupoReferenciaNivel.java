/*
 * Specifies the link between a Cargo and its group, reference and level codes, together with its
 * TextoJuridico and VencimentoCargo. It also carries message codes and the same table helpers as
 * ICargo. Implementations are filled through setters and checked with validate, which throws
 * SfingeValidateException on a failed rule.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

public interface ICargoGrupoReferenciaNivel {

	/**
	 * Three equal widths of 333, totalling 999.
	 */
	static final int[] TAMANHO_COLUNAS = { 333, 333, 333 };

	public static final long MSG_GRUPO_REFERENCIA_NIVEL_OBRIGATORIO = 2042;

	/**
	 * MSG_CARGO_INSERIDO_SUCESSO and MSG_CARGO_ERRO_UNICIDADE repeat names from ICargo with
	 * different values: 2044 and 2045 here against 3306 and 3307 there. A class implementing both
	 * interfaces must qualify these names, because the simple name is ambiguous and will not
	 * compile.
	 */
	public static final long MSG_CARGO_INSERIDO_SUCESSO = 2044;

	public static final long MSG_CARGO_ERRO_UNICIDADE = 2045; ///  A Chave Primária já Existe
	
	public static final long MSG_CARGO_ATUALIZADO_SUCESSO = 2050;

	public static final long MSG_CARGO_EXCLUIDO_SUCESSO = 2051;// Sucesso deletar cargo

	public static final long MSG_ERRO_EXCLUIR_EXTINCAO_LEGAL = 2053;

	public static final long MSG_CARGO_GRUPO_REFERENCIA_NIVEL_NAO_ENCONTRADO = 2077;

	public static final long MSG_EXCLUIR_REGISTROS_RELACIONADOS = 2084;

	public static final long MSG_TIPO_ATUALIZACAO_DEVE_SER_EXTINCAO = 2085;

	/**
	 * Cargo Grupo Referencia Nivel não cadastrado para este Ato Pessoal
	 */
	public static final long MSG_CARGO_GRUPO_REFERENCIA_NIVEL_NAO_CADASTRADO = 51477;

	public int getIdentificador();

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificador(int identificador);

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	public Cargo getCargo();

	public void setCargo(Cargo cargo);

	public TextoJuridico getTextoJuridico();

	public void setTextoJuridico(TextoJuridico textoJuridico);

	public VencimentoCargo getVencimentoCargo();

	public void setVencimentoCargo(VencimentoCargo vencimentoCargo);

	public String getCodigoGrupo();

	public void setCodigoGrupo(String codigoGrupo);

	public String getCodigoNivel();

	public void setCodigoNivel(String codigoNivel);

	public String getCodigoReferencia();

	public void setCodigoReferencia(String codigoReferencia);

	public long getId();

	public void setId(long id);

	public String[] getColumnNamesForTable();

	public String[] getValuesForTable();

	public void validate() throws SfingeValidateException;
}
